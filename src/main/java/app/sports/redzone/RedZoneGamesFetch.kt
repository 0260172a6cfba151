package app.sports.redzone

import com.bririro.domain.model.sports.LeagueRef
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * The given refresh's fetch (redZoneRefresh): the given refresh of every league's live games ([onDemandCalcDb]: the view
 * model's refreshAll, which loads, scores, sorts and shows them), then the games it shows. A scoreboard of [contentDb]'s
 * leagues that the load couldn't read ([repo]) fails the fetch with the repository's message, which the refresh shows.
 */
internal suspend fun fetchRedZoneGames(
    repo: ScoreboardFailures,
    onDemandCalcDb: suspend () -> List<RedZoneGame>,
    contentDb: List<LeagueRef>,
): List<RedZoneGame> {
    repo.clear()
    val games = onDemandCalcDb()
    repo.firstOf(contentDb)?.let { throw IOException(it) }
    return games
}

/** The scoreboards the given load (loadRedZoneGames) couldn't read, by league, with the repository's message. */
internal class ScoreboardFailures {
    private val messages = ConcurrentHashMap<LeagueRef, String>()

    fun record(league: LeagueRef, message: String) {
        messages[league] = message
    }

    fun clear() = messages.clear()

    /** The message of the first of [leagues] whose scoreboard failed, or null. */
    fun firstOf(leagues: List<LeagueRef>): String? = leagues.firstNotNullOfOrNull { messages[it] }
}
