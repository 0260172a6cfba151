/*
 * Builds LazyListScope content lambdas for the league and settings screens from plain data and
 * callbacks. The league list runs through the header, an optional banner, the summary, score strip
 * and lineup, then keyed starter rows, a collapsible bench and the footer. The settings list adds
 * the account row only when connected.
 */
package app.fantasy.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.fantasy.settings.FantasySettingsState
import com.bririro.app.fantasy.yahoo.YahooRosterPlayer
import com.bririro.app.fantasy.yahoo.YahooTeamPayload

internal fun leagueListContent(
    showBanner: Boolean,
    starters: List<YahooRosterPlayer>,
    bench: List<YahooRosterPlayer>,
    payload: YahooTeamPayload,
    onRefresh: () -> Unit,
    onPlayerClick: (YahooRosterPlayer) -> Unit,
    rowOptions: kotlin.Pair<*, *>,
    onPlayerAction: (YahooRosterPlayer) -> Unit,
    benchExpanded: MutableState<Boolean>,
): LazyListScope.() -> Unit = {
    item { LeagueHeader(payload, onRefresh) }
    if (showBanner) {
        item(content = bannerContent)
    }
    item { MatchupSummary(payload) }
    item { FantasyScoreStrip(payload) }
    item { LineupOverview(payload, starters) }
    item(content = startersLabelContent)
    items(starters, key = { it.playerKey ?: it.getDisplayName() }) { player ->
        RosterPlayerRow(player, onPlayerClick, rowOptions, onPlayerAction)
    }
    if (bench.isNotEmpty()) {
        item { BenchHeader(bench, benchExpanded) }
        // Bench rows are emitted only while benchExpanded is true, but the bench header shows
        // whenever the bench is non-empty.
        if (benchExpanded.value) {
            items(bench, key = { it.playerKey ?: it.getDisplayName() }) { player ->
                RosterPlayerRow(player, onPlayerClick, rowOptions, onPlayerAction)
            }
        }
    }
    item(content = footerContent)
}

internal fun settingsListContent(
    isConnected: Boolean,
    state: FantasySettingsState,
    onSelectLeague: (String) -> Unit,
    focusRequester: androidx.compose.ui.focus.FocusRequester,
    onSync: () -> Unit,
    onSignOut: () -> Unit,
    onClose: () -> Unit,
    onOpenHelp: () -> Unit,
    onClearLeague: () -> Unit,
): LazyListScope.() -> Unit = {
    item { SettingsHeader(onSelectLeague, state, focusRequester) }
    item { LeaguePicker(onSelectLeague, state) }
    item { SyncRow(state, onSync) }
    if (isConnected) {
        item { AccountRow(state, onSignOut, onClose) }
    }
    item { SettingsAction(onOpenHelp, onClose) }
    if (isConnected && state.selectedLeague != null) {
        // Clearing the league needs both a connection and a selected league.
        item { SettingsAction(onClearLeague, onClose) }
    }
}
