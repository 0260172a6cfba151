package app.sports.redzone

import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.LeagueRef
import com.bririro.domain.model.sports.SportsGame
import com.bririro.domain.repository.SportsRepository
import java.io.IOException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * The given refresh's fetch (redZoneRefresh): the live games of the leagues [contentDb] read through [repo], each scored
 * on demand by [onDemandCalcDb] (the view model's enrichRedZoneGame), highest excitement first. A scoreboard that can't
 * be read fails the fetch with the repository's message, which the refresh shows.
 */
internal suspend fun fetchRedZoneGames(
    repo: SportsRepository,
    onDemandCalcDb: suspend (SportsGame) -> RedZoneGame,
    contentDb: List<LeagueRef>,
): List<RedZoneGame> = coroutineScope {
    val live = contentDb.map { league -> async { repo.fetchScoreboard(league, true) } }.awaitAll().flatMap { result ->
        when (result) {
            is Result.Success -> result.data.filter { it.isLive }
            is Result.Error -> throw IOException(result.message, result.exception)
            Result.Loading -> emptyList()
        }
    }
    live.map { async { onDemandCalcDb(it) } }.awaitAll().sortedWith(compareByDescending<RedZoneGame> { it.excitement.value })
}
