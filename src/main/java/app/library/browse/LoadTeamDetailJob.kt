/*
 * Builds a TeamDetail by fetching the team's detail and its league news in parallel, then turning
 * the detail's record into display strings. A response without a team becomes an Error result,
 * while a news failure only leaves the headline list empty. The "total" record item supplies the
 * overall record, the streak and the key stat lines; home and road summaries come from their own
 * record items.
 */
package app.library.browse

import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.LeagueRef
import com.bririro.domain.model.sports.TeamDetail
import com.bririro.domain.model.sports.TeamStatLine
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.Locale

class LoadTeamDetailJob(
    private val repository: EspnSportsRepository,
    private val league: LeagueRef,
    private val teamId: String,
) {
    suspend fun run(): Result<TeamDetail> = coroutineScope {
        val detailDeferred = async { FetchTeamDetailResponseJob(repository, league, teamId).run() }
        val newsDeferred = async { FetchTeamNewsJob(repository, league, teamId).run() }

        // Detail is awaited first; if it throws, the scope fails and the news request is
        // cancelled. An early return on a null team still waits for the news child, because
        // coroutineScope waits for its children.
        val response = detailDeferred.await()
        val detail = response.team
            ?: return@coroutineScope Result.Error("Couldn't load team details.")

        val news = newsDeferred.await()?.let(repository::toNewsHeadlines).orEmpty()

        val records = detail.record?.items.orEmpty()
        val total = repository.findRecordItem("total", records)

        // The sign gives the direction: 3 becomes "W3", -2 becomes "L2", and 0 gives no streak.
        val streak = repository.findRecordStatValue(total, listOf("streak"))?.toDouble()?.toInt()?.let { value ->
            when {
                value > 0 -> "W$value"
                value < 0 -> "L${-value}"
                else -> null
            }
        }

        // Each line is added only when its stat is found, in this fixed order, and each lookup
        // passes alternative stat names. Locale.US keeps a dot as the decimal point, so 0.5
        // formats as "0.500", while 1.0 stays "1.000".
        val stats = buildList {
            repository.findRecordStatValue(
                total,
                listOf("winPercent", "leagueWinPercent"),
            )?.let { value ->
                // Shown as ".500" rather than "0.500".
                add(TeamStatLine(
                    label = "Win %",
                    value = String.format(Locale.US, "%.3f", value.toDouble())
                        .removePrefix("0")
                ))
            }
            repository.formatStatNumber(repository.findRecordStatValue(total, listOf("playoffSeed")))?.let {
                // A seed of "0" counts as no seed and is left out.
                if (it != "0") add(TeamStatLine("Seed", it))
            }
            repository.formatStatNumber(
                repository.findRecordStatValue(total, listOf("pointsFor", "avgPointsFor")),
            )?.let { add(TeamStatLine("For", it)) }
            repository.formatStatNumber(
                repository.findRecordStatValue(total, listOf("pointsAgainst", "avgPointsAgainst")),
            )?.let { add(TeamStatLine("Against", it)) }
            repository.formatStatNumber(
                repository.findRecordStatValue(total, listOf("pointDifferential", "differential")),
            )?.let { add(TeamStatLine("Diff", it)) }
            repository.formatStatNumber(
                repository.findRecordStatValue(total, listOf("gamesBehind", "divisionGamesBehind")),
            )?.let { add(TeamStatLine("GB", it)) }
        }

        // Blank or missing values fall back: the id to the requested teamId, the name through
        // shortDisplayName and abbreviation to "Team". The logo is the first one with a non-blank
        // href.
        Result.Success(
            TeamDetail(
                teamId = detail.id?.takeIf(String::isNotBlank) ?: teamId,
                displayName = detail.displayName ?: detail.shortDisplayName ?: detail.abbreviation ?: "Team",
                abbreviation = detail.abbreviation?.takeIf(String::isNotBlank),
                logoUrl = detail.logos.firstOrNull { !it.href.isNullOrBlank() }?.href,
                standingSummary = detail.location?.takeIf(String::isNotBlank),
                overallRecord = total?.summary?.takeIf(String::isNotBlank),
                homeRecord = repository.findRecordItem("home", records)?.summary?.takeIf(String::isNotBlank),
                roadRecord = repository.findRecordItem("road", records)?.summary?.takeIf(String::isNotBlank),
                streak = streak,
                keyStats = stats,
                news = news,
            )
        )
    }
}
