package app.fantasy.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.FantasyColors
import app.ui.theme.SpringEntrance
import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel
import com.bririro.app.fantasy.yahoo.YahooPlayerDetailState
import com.bririro.app.fantasy.yahoo.YahooRosterPlayer

/** A roster player's card over the team view: this week's points and projection, and the season's line from the proxy. */
@Composable
fun FantasyPlayerCardOverlay(
    player: YahooRosterPlayer,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    isLive: Boolean = false,
    model: YahooFantasyViewModel = hiltViewModel(),
) {
    val details by model.playerDetails.collectAsStateWithLifecycle()
    LaunchedEffect(player.playerKey) { model.loadPlayerDetails(player.playerKey) }
    BackHandler(enabled = true, onBack = onDismiss)
    Box(
        modifier = modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.72f)).silentClickable(onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        SpringEntrance {
            FantasyPlayerCard(player, Modifier.silentClickable {}, isLive, player.playerKey?.trim()?.let { details[it] })
        }
    }
}

@Composable
fun FantasyPlayerCard(player: YahooRosterPlayer, modifier: Modifier = Modifier, isLive: Boolean = false, detailState: YahooPlayerDetailState? = null, note: String? = null) {
    Column(
        modifier = modifier.widthIn(max = 560.dp).clip(RoundedCornerShape(20.dp)).background(FantasyColors.Surface).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.CenterVertically) {
            PlayerHeadshot(player, 56.dp)
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(player.name, color = FantasyColors.TextPrimary, fontWeight = FontWeight.Bold, maxLines = 1, style = MaterialTheme.typography.titleLarge)
                    if (isLive) LiveDot()
                    PlayerStatusBadge(player)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    PositionChip(player.displayPosition ?: player.position)
                    Text(listOfNotNull(player.teamAbbr, player.byeWeek?.let { "Bye $it" }).joinToString(" · "), color = FantasyColors.TextMuted, style = MaterialTheme.typography.labelMedium)
                }
            }
        }
        note?.takeIf { it.isNotBlank() }?.let { Text(it, color = FantasyColors.TextSecondary, style = MaterialTheme.typography.labelMedium) }
        Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            FantasyStat("THIS WEEK", formatDecimal(player.points), FantasyColors.Accent, Modifier, false)
            FantasyStat("PROJECTED", formatDecimal(player.projected), FantasyColors.TextSecondary, Modifier, false)
        }
        val detail = detailState?.detail
        when {
            detail != null -> {
                FantasySectionLabel(listOfNotNull("SEASON", detail.season).joinToString(" "))
                FantasyStat("SEASON POINTS", formatDecimal(detail.seasonPoints), FantasyColors.TextPrimary, Modifier, false)
                if (detail.stats.isNotEmpty()) {
                    Text(detail.stats.joinToString("  ·  ") { "${it.displayName} ${formatDecimal(it.value)}" }, color = FantasyColors.TextSecondary, style = MaterialTheme.typography.labelMedium)
                }
                detail.injuryNote?.takeIf { it.isNotBlank() }?.let { Text(it, color = FantasyColors.Warning, style = MaterialTheme.typography.labelMedium) }
            }
            detailState?.error != null -> Text(detailState.error.userMessage ?: "", color = FantasyColors.TextMuted, style = MaterialTheme.typography.labelMedium)
            detailState?.isLoading == true -> Text("Loading season stats…", color = FantasyColors.TextMuted, style = MaterialTheme.typography.labelMedium)
        }
    }
}

/** A stat of the player card: its value ([title]) over its name ([subtitle]) (the compiled restart lambda ScreenLambda, kind 0). */
@Composable
fun recomposeStatCell(title: String, subtitle: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(title, color = FantasyColors.TextPrimary, fontWeight = FontWeight.Bold, maxLines = 1, style = MaterialTheme.typography.titleMedium)
        Text(subtitle, color = FantasyColors.TextMuted, maxLines = 1, style = MaterialTheme.typography.labelSmall)
    }
}
