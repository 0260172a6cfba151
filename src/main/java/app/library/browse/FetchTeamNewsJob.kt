package app.library.browse

import com.bririro.data.remote.espn.fetchLeagueNews
import com.bririro.data.remote.espn.dto.EspnNewsDto
import com.bririro.domain.model.sports.LeagueRef
import kotlin.coroutines.cancellation.CancellationException

class FetchTeamNewsJob(
    private val repository: EspnSportsRepository,
    private val league: LeagueRef,
    private val teamId: String,
) {
    /**
     * Any failure other than cancellation yields null so the team page still loads without
     * headlines.
     */
    suspend fun run(): EspnNewsDto? = try {
        repository.espnApi.fetchLeagueNews(league, teamId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        null
    }
}
