package app.fantasy.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.fantasy.settings.FantasySettingsState
import app.ui.theme.FantasyColors
import com.bririro.app.fantasy.yahoo.YahooRosterPlayer
import com.bririro.app.fantasy.yahoo.YahooTeamPayload

// The items of the league list and of the fantasy settings list that LeagueContentBuilder builds.

/** The team's name and league, and a Refresh button that runs [onRefresh]. */
@Composable
internal fun LeagueHeader(payload: YahooTeamPayload, onRefresh: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(payload.team?.name ?: "My team", color = FantasyColors.TextPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge, maxLines = 1)
            val league = listOfNotNull(payload.team?.leagueName, payload.matchup?.week?.let { "Week $it" }).joinToString(" · ")
            if (league.isNotBlank()) Text(league, color = FantasyColors.TextMuted, style = MaterialTheme.typography.labelMedium, maxLines = 1)
        }
        FantasyButton("Refresh", false, onRefresh)
    }
}

/** This week's matchup: each side's name and points. */
@Composable
internal fun MatchupSummary(payload: YahooTeamPayload) {
    val matchup = payload.matchup ?: return
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        for (side in listOf(matchup.me, matchup.opponent)) {
            Column {
                Text(side?.name ?: "–", color = FantasyColors.TextSecondary, style = MaterialTheme.typography.labelMedium, maxLines = 1)
                Text(side?.points?.let { "%.2f".format(it) } ?: "–", color = FantasyColors.TextPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            }
        }
    }
}

/** How many starters the lineup has and their projected points. */
@Composable
internal fun LineupOverview(payload: YahooTeamPayload, starters: List<YahooRosterPlayer>) {
    val projected = starters.sumOf { it.projected ?: 0.0 }
    Text(
        "${starters.size} starters · ${"%.1f".format(projected)} projected" + (payload.matchup?.status?.let { " · $it" } ?: ""),
        color = FantasyColors.TextMuted,
        style = MaterialTheme.typography.labelMedium,
    )
}

/**
 * A roster player's row: position, name, team and points; marked live when [nowPlaying] (name, team) names the
 * player. OK runs [onClick] with the player, a long press [onAction].
 */
@Composable
internal fun RosterPlayerRow(
    player: YahooRosterPlayer,
    onClick: (YahooRosterPlayer) -> Unit,
    nowPlaying: Pair<*, *>,
    onAction: (YahooRosterPlayer) -> Unit,
) {
    val live = nowPlaying.first == player.getDisplayName() && (nowPlaying.second == null || nowPlaying.second == player.teamAbbr)
    Surface(
        onClick = { onClick(player) },
        onLongClick = { onAction(player) },
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(10.dp)),
        colors = ClickableSurfaceDefaults.colors(containerColor = FantasyColors.Surface, focusedContainerColor = FantasyColors.surfaceHigh),
    ) {
        Row(Modifier.padding(horizontal = 14.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(player.displayPosition ?: player.position ?: "", color = FantasyColors.TextMuted, style = MaterialTheme.typography.labelMedium)
            Text(player.getDisplayName(), color = FantasyColors.TextPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f))
            if (live) LiveDot()
            Text(player.teamAbbr.orEmpty(), color = FantasyColors.TextMuted, style = MaterialTheme.typography.labelMedium)
            Text(player.points?.let { "%.2f".format(it) } ?: "–", color = FantasyColors.TextPrimary, fontWeight = FontWeight.Bold)
        }
    }
}

/** The bench's toggle: "Bench (n)" closed, "Hide bench (n)" open; OK flips [expanded]. */
@Composable
internal fun BenchHeader(bench: List<YahooRosterPlayer>, expanded: MutableState<Boolean>) {
    FantasyButton((if (expanded.value) "Hide bench (" else "Bench (") + bench.size + ")", false, { expanded.value = !expanded.value })
}

/** The settings' title and the league picked, with a button (reached through [focusRequester]) to the next league. */
@Composable
internal fun SettingsHeader(onSelectLeague: (String) -> Unit, state: FantasySettingsState, focusRequester: FocusRequester) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Fantasy settings", color = FantasyColors.TextPrimary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        Text(state.selectedLeague ?: "No league picked", color = FantasyColors.TextMuted, style = MaterialTheme.typography.labelMedium)
        val leagues = state.leagues
        if (leagues.isNotEmpty()) {
            val next = leagues[(leagues.indexOf(state.selectedLeague) + 1) % leagues.size]
            androidx.tv.material3.Button(onClick = { onSelectLeague(next) }, modifier = Modifier.focusRequester(focusRequester)) { Text("Next league") }
        }
    }
}

/** Each of the account's leagues, the picked one marked; OK picks it. */
@Composable
internal fun LeaguePicker(onSelectLeague: (String) -> Unit, state: FantasySettingsState) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        for (league in state.leagues) {
            FantasyButton((if (league == state.selectedLeague) "\u2713 " else "") + league, false, { onSelectLeague(league) })
        }
    }
}

/** Sync now, or "Syncing…" while a sync runs. */
@Composable
internal fun SyncRow(state: FantasySettingsState, onSync: () -> Unit) {
    if (state.isSyncing) Text("Syncing\u2026", color = FantasyColors.TextMuted) else FantasyButton("Sync now", false, onSync)
}

/** The signed-in account and Sign out, which signs out and closes the settings. */
@Composable
internal fun AccountRow(state: FantasySettingsState, onSignOut: () -> Unit, onClose: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(state.accountName ?: "Yahoo account", color = FantasyColors.TextSecondary, modifier = Modifier.weight(1f))
        FantasyButton("Sign out", false, { onSignOut(); onClose() })
    }
}

/** A settings action: OK runs [onAction] and closes the settings. */
@Composable
internal fun SettingsAction(onAction: () -> Unit, onClose: () -> Unit) {
    FantasyButton("OK", false, { onAction(); onClose() })
}
