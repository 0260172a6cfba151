package com.bririro.data.remote.espn

import com.bririro.data.remote.espn.dto.EspnEventDto
import com.bririro.domain.model.sports.GameState
import com.bririro.domain.model.sports.GoalSide
import com.bririro.domain.model.sports.LeagueRef
import com.bririro.domain.model.sports.SportsGame
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The scoreboard mapping's fallbacks: dropped events, competition status, team names, records, odds. */
class EspnScoreboardMapperTest {
    private val json = Json { ignoreUnknownKeys = true }

    private fun map(event: String): SportsGame? = json.decodeFromString(EspnEventDto.serializer(), event).toSportsGame(LeagueRef.NFL)

    @Test
    fun eventsWithoutIdOrCompetitionAreDropped() {
        assertNull(map("""{"id":"","competitions":[{"competitors":[]}]}"""))
        assertNull(map("""{"id":"9","competitions":[]}"""))
    }

    @Test
    fun competitionStatusAndTeamFallbacksFillTheGame() {
        val game = map(
            """
            {"id":"7","name":"Jets at Bills","competitions":[{
              "status":{"displayClock":"0:00","period":4,"type":{"state":"POST","detail":"Final","shortDetail":"Final/OT"}},
              "broadcasts":[{"names":["CBS",""]},{"names":["CBS","NFL+"]}],
              "competitors":[
                {"id":"20","homeAway":"away","score":"17","team":{"shortDisplayName":"Jets","logos":[{"href":""},{"href":"http://l/nyj.png"}]},
                 "records":[{"type":"home","summary":"3-1"},{"type":"total","summary":"5-6"}]},
                {"id":"2","homeAway":"home","score":"20","winner":true,"team":{"id":"200","abbreviation":"BUF","displayName":"Buffalo Bills"},
                 "records":[{"type":"road","summary":"4-2"}]}]}]}
            """.trimIndent(),
        )!!
        assertEquals("Jets at Bills", game.shortName)
        assertEquals(GameState.POST, game.status.state)
        assertEquals("Final/OT", game.status.detail)
        assertEquals(listOf("CBS", "NFL+"), game.broadcasts)
        val away = game.away!!
        assertEquals(listOf("Jets", "JET", "http://l/nyj.png", "5-6", "20"), listOf(away.displayName, away.abbreviation, away.logoUrl, away.record, away.teamId))
        val home = game.home!!
        assertEquals(listOf("4-2", "200"), listOf(home.record, home.teamId))
        assertEquals(listOf(false, true), listOf(away.isWinner, home.isWinner))
    }

    @Test
    fun oddsCarrySignedMoneyLinesFavoriteAndSideSpreads() {
        val game = map(
            """
            {"id":"8","status":{"type":{"state":"pre"}},"competitions":[{"status":{"type":{"state":"post"}},"competitors":[],
              "odds":[{"provider":{"name":"Book"},"details":"BUF -3.5","spread":-3.5,"overUnder":44.5,
                "awayTeamOdds":{"moneyLine":150.0},"homeTeamOdds":{"favorite":true,"moneyLine":-170.0},
                "pointSpread":{"away":{"close":{"line":"+3.5"}},"home":{"close":{"line":"-3.5"}}}}]}]}
            """.trimIndent(),
        )!!
        assertEquals(GameState.PRE, game.status.state)
        val odds = game.odds!!
        assertEquals(listOf("+150", "-170", "-3.5", "44.5"), listOf(odds.awayMoneyLine, odds.homeMoneyLine, odds.spread, odds.overUnder))
        assertEquals(GoalSide.HOME, odds.favorite)
        assertEquals(listOf("+3.5", "-3.5"), listOf(odds.awaySpread, odds.homeSpread))
    }
}
