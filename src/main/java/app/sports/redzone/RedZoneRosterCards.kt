package app.sports.redzone

import androidx.compose.runtime.Composable
import app.fantasy.ui2.FantasyRosterRow
import app.fantasy.ui2.buildGameStatusLabel
import app.fantasy.ui2.findGameForTeam
import app.fantasy.ui2.matchesPlayer
import com.bririro.app.fantasy.yahoo.YahooRosterPlayer
import com.bririro.domain.model.sports.SportsGame

/** The player's NFL game of the week among [games]; none in his bye week. */
internal fun findPlayerGame(games: List<SportsGame>, week: Int?, player: YahooRosterPlayer): SportsGame? =
    if (week != null && player.byeWeek == week) null else findGameForTeam(player.teamAbbr, games)

/** A roster stage's card: the team view's roster row, live while [key] (the teams on screen) holds his team, with his game's line. */
@Composable
internal fun RosterPlayerCard(player: YahooRosterPlayer, key: Pair<*, *>?, game: SportsGame?, onClick: () -> Unit) {
    FantasyRosterRow(
        player = player,
        onClick = onClick,
        isLive = key != null && player.matchesPlayer(key.first as? String, key.second as? String),
        gameStatus = buildGameStatusLabel(game, player.teamAbbr, null, null),
    )
}
