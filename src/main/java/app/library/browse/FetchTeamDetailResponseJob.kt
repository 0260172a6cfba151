/*
 * Fetches one team's detail response for a league and team id through the repository's ESPN API
 * client.
 */
package app.library.browse

import com.bririro.data.remote.espn.fetchTeamDetail
import com.bririro.domain.model.sports.LeagueRef

class FetchTeamDetailResponseJob(
    private val repository: EspnSportsRepository,
    private val league: LeagueRef,
    private val teamId: String,
) {
    suspend fun run() = repository.espnApi.fetchTeamDetail(league, teamId)
}
