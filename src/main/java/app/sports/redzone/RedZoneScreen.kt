package app.sports.redzone

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.ClickableSurfaceDefaults
import app.compose.focus.TvClickableSurface
import app.fantasy.ui2.FantasyButton
import app.fantasy.ui2.FantasySectionLabel
import app.fantasy.ui2.FantasyStat
import app.ui.theme.AppColors
import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel
import com.bririro.app.fantasy.yahoo.YahooMatchup
import com.bririro.app.fantasy.yahoo.YahooMatchupSide
import com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel
import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel
import com.bririro.domain.model.sports.SportsTeam
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * The NFL Red Zone: the live games at once, the featured one first (the view model rotates it) over the live preview's
 * stage, each as a tile with its score, status and why it is exciting. A tile opens its game-stats sheet; its Watch
 * button looks up the provider's channel for the game and hands the channel's id to [onWatchChannel] (the view model
 * shows a notice with the candidates when none matches). A linked fantasy team's matchup shows above the games.
 */
@Composable
fun RedZoneScreen(
    onWatchChannel: (Long) -> Unit,
    modifier: Modifier = Modifier,
    model: RedZoneViewModel = hiltViewModel(),
    fantasyModel: YahooFantasyViewModel = hiltViewModel(),
    previewModel: SportsLivePreviewViewModel = hiltViewModel(),
) {
    val state by model.uiState.collectAsStateWithLifecycle()
    val fantasy by fantasyModel.state.collectAsStateWithLifecycle()
    var sheetGame by remember { mutableStateOf<RedZoneGame?>(null) }
    val scope = rememberCoroutineScope()
    val watch: (RedZoneGame) -> Unit = { game ->
        scope.launch { model.findChannelForGame(game.game, null) { onWatchChannel(it.id) } }
    }
    // On entering, the provider's RedZone channel (else the featured game's) plays in the preview (the given
    // RedZoneLoadEffect launches the load on the view model's scope).
    LaunchedEffect(model, block = RedZoneLoadEffect(model, previewModel, null) as suspend CoroutineScope.() -> Unit)
    Column(modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("NFL RedZone", color = AppColors.Rose, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.width(12.dp))
            if (state.games.isNotEmpty()) {
                Text("${state.games.size} live", color = AppColors.Ivory, style = MaterialTheme.typography.labelMedium)
            }
        }
        state.watchNotice?.let { Text(it, color = AppColors.Gold, style = MaterialTheme.typography.labelMedium) }
        // A linked fantasy team's matchup rides along with the games.
        val matchup = fantasy.payload?.matchup
        if (fantasy.isConnected && matchup != null) {
            FantasyMatchupLine(fantasy.payload?.team?.name, matchup)
        }
        val featured = state.featuredGame
        when {
            state.isLoading && state.games.isEmpty() ->
                Text("Loading live games…", color = AppColors.Ivory, style = MaterialTheme.typography.bodyMedium)
            state.errorMessage != null && state.games.isEmpty() ->
                Text(state.errorMessage.orEmpty(), color = AppColors.Rose, style = MaterialTheme.typography.bodyMedium)
            featured == null ->
                Text("No NFL games are live right now.", color = AppColors.Ivory, style = MaterialTheme.typography.bodyMedium)
            else -> Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Column(Modifier.weight(1.4f), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    RedZoneVideoStage(Modifier.weight(1f, fill = false).aspectRatio(16f / 9f), isLive = true, viewModel = previewModel)
                    RedZoneTile(featured, true, { sheetGame = featured }, { watch(featured) })
                }
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(220.dp),
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    items(state.otherGames, key = { it.gameKey }) { game ->
                        RedZoneTile(game, false, { sheetGame = game }, { watch(game) })
                    }
                }
            }
        }
    }
    // The sheet follows the game's latest copy, so its score keeps up with the polling.
    sheetGame?.let { open ->
        val current = state.games.firstOrNull { it.gameKey == open.gameKey } ?: open
        GameStatsSheet(current.game, current.summary, { sheetGame = null })
    }
}

/** One live game: the teams and their scores, the clock, who has the ball and the reasons it is worth watching. */
@Composable
private fun RedZoneTile(game: RedZoneGame, featured: Boolean, onOpen: () -> Unit, onWatch: () -> Unit) {
    TvClickableSurface(
        onClick = onOpen,
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(12.dp)),
        colors = ClickableSurfaceDefaults.colors(containerColor = AppColors.Graphite, focusedContainerColor = AppColors.Azure),
    ) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                game.game.shortName,
                color = if (featured) AppColors.Gold else AppColors.TextPrimary,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleMedium,
            )
            game.game.away?.let { TeamLine(it) }
            game.game.home?.let { TeamLine(it) }
            Text(
                listOfNotNull(game.summary?.statusDetail ?: game.game.status.detail, game.ballSpot?.let { "$it ball" }).joinToString(" · "),
                color = AppColors.Ivory,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
            if (game.excitement.reasons.isNotEmpty()) {
                Text(game.excitement.reasons.joinToString(" · "), color = AppColors.Rose, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
            }
            FantasyButton("Watch", featured, onWatch)
        }
    }
}

/** The fantasy matchup: my team's points against the opponent's (projected before the games start). */
@Composable
private fun FantasyMatchupLine(teamName: String?, matchup: YahooMatchup) {
    val projected = matchup.status.equals("preevent", ignoreCase = true)
    fun points(side: YahooMatchupSide?): String =
        (if (projected) side?.projected else side?.points)?.let { String.format(Locale.US, "%.1f", it) } ?: "–"
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppColors.Graphite).padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        FantasySectionLabel("MY MATCHUP", Modifier.weight(1f))
        teamName?.let { Text(it, color = AppColors.Ivory, maxLines = 1, style = MaterialTheme.typography.labelSmall) }
        Spacer(Modifier.width(16.dp))
        FantasyStat(if (projected) "PROJECTED" else "ME", points(matchup.me), AppColors.Gold)
        Spacer(Modifier.width(16.dp))
        FantasyStat("OPPONENT", points(matchup.opponent), AppColors.Ivory)
    }
}

@Composable
private fun TeamLine(team: SportsTeam) {
    Row(Modifier.fillMaxWidth()) {
        Text(team.abbreviation, color = AppColors.TextPrimary, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Text(team.score ?: "", color = AppColors.TextPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
    }
}
