package app.fantasy.ui2

import androidx.lifecycle.viewModelScope
import com.bririro.app.fantasy.yahoo.AwaitingUser
import com.bririro.app.fantasy.yahoo.SyncStarting
import com.bririro.app.fantasy.yahoo.YahooFantasyUiState
import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel
import com.bririro.app.fantasy.yahoo.YahooMatchup
import com.bririro.app.fantasy.yahoo.YahooMatchupSide
import com.bririro.app.fantasy.yahoo.YahooRosterPlayer
import com.bririro.app.fantasy.yahoo.YahooTeam
import com.bririro.app.fantasy.yahoo.YahooTeamPayload
import com.bririro.domain.model.sports.SportsGame
import kotlinx.coroutines.launch

// What the team view reads of the payload, its matchup and its players, under the names it uses.

/** The fantasy team: the payload the view model loads (team, matchup and both rosters). */
typealias FantasyTeam = YahooTeamPayload

internal val YahooTeamPayload.teamInfo: YahooTeam? get() = team

internal val YahooTeam.logoUrl: String? get() = logo

internal val YahooMatchup.mySide: YahooMatchupSide? get() = me

internal val YahooMatchup.opponentSide: YahooMatchupSide? get() = opponent

internal val YahooMatchup.isLive: Boolean get() = isMidevent

internal val YahooMatchupSide.teamName: String? get() = name

internal val YahooMatchupSide.projectedPoints: Double? get() = projected

internal val YahooRosterPlayer.id: String? get() = playerKey

internal val YahooRosterPlayer.displayName: String get() = getDisplayName()

internal val YahooRosterPlayer.team: String? get() = teamAbbr

internal val YahooRosterPlayer.projectedPoints: Double? get() = projected

/** On the bench: only a player the payload marks as no starter (a missing flag reads as not known). */
internal val YahooRosterPlayer.isBench: Boolean? get() = isStarter?.not()

/** A pairing run is on: the code is being fetched or shown. */
internal val YahooFantasyUiState.isPairing: Boolean get() = connect is SyncStarting || connect is AwaitingUser

/** The bench: the roster's players marked as no starter. */
internal fun teamList(team: YahooTeamPayload): List<YahooRosterPlayer> = team.rosterOrEmpty.filter { it.isBench == true }

/** The team's record in its league ("7-3", "7-3-1"), when the payload has its standing. */
internal fun teamRecordText(team: YahooTeamPayload): String? = team.team?.standing?.formatRecord()

/** The player's NFL game this week as a short line ("Q2 8:12 vs DAL", "Final 24–17 @ KC", "Bye"). */
internal fun playerGameStatus(player: YahooRosterPlayer, games: List<SportsGame>, week: Int?): String? =
    buildGameStatusLabel(findGameForTeam(player.teamAbbr, games), player.teamAbbr, player.byeWeek, week)

/** Unlinks the account: ends the session on the proxy and clears it here; the connection flow then shows the connect card. */
internal fun YahooFantasyViewModel.disconnect() {
    viewModelScope.launch { client.disconnect() }
}
