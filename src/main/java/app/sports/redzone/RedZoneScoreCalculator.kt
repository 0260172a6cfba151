/*
 * Builds a RedZoneGame by pairing a game with its summary and an excitement score. The summary
 * comes from a fresh repository fetch, falling back to a cached map. The score, capped at 100, is
 * built from the closeness of the margin, how far the game has run, red-zone and late-clock
 * situations, a recent scoring play and the count of scoring plays. It also collects a short
 * reason tag for several of these.
 */
package app.sports.redzone

import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel
import com.bririro.domain.model.Result
import com.bririro.domain.model.sports.GameSummary
import com.bririro.domain.model.sports.LeagueRef
import com.bririro.domain.model.sports.SportsGame
import java.util.Locale
import app.util.CategoryFilterHelper

internal suspend fun enrichRedZoneGame(viewModel: RedZoneViewModel, game: SportsGame, summaries: Map<String, GameSummary?>): RedZoneGame {
    val summaryResult = viewModel.sportsRepository.fetchGameSummary(game.league, game.id)
    var summary = if (summaryResult is Result.Success) summaryResult.data else null
    // A failed fetch falls back to the map entry keyed "leagueId-gameId"; a missing key or a null
    // entry leaves the summary null.
    summary = summary ?: summaries["${game.league.id}-${game.id}"]
    return RedZoneGame(
        game,
        summary,
        if (!game.isLive) {
            // Games that are not live carry no excitement
            ExcitementScore.Empty
        } else {
            val lastPlay: String?
            val reasons = ArrayList<String>()
            val awayScoreRaw = game.away?.score
            // A missing or non-numeric score counts as 0.
            val awayScore = (awayScoreRaw?.toIntOrNull() ?: 0)
            val homeScoreRaw = game.home?.score
            val homeScore = (homeScoreRaw?.toIntOrNull() ?: 0)
            val gap = Math.abs(awayScore - homeScore)
            // Margin term: a gap of 0 gives 44, a gap of 12 gives 0.5 * 40 + 4 = 24, and any gap
            // of 24 or more bottoms out at 4.
            var score = Math.max(0.0, 1.0 - gap / 24.0) * 40.0 + 4.0
            // Only one margin tag is added, and gaps above 8 get none.
            if (gap == 0) {
                reasons.add("TIED")
            } else if (gap <= 3) {
                reasons.add("1-SCORE GAME")
            } else if (gap <= 8) {
                reasons.add("ONE POSSESSION")
            }
            // Number of regulation periods; any league not listed is treated as having two.
            val regulationQuarters = when (game.league) {
                LeagueRef.NFL, LeagueRef.NBA -> 4.0
                LeagueRef.NHL -> 3.0
                LeagueRef.MLB -> 9.0
                else -> 2.0
            }
            // Holds the current period number, not what remains; a missing period counts as the
            // first.
            val remaining = game.status.period?.toDouble() ?: 1.0
            // Period length in seconds; MLB has no clock, so its progress within the period is
            // fixed at 0.5 and the two-minute check never fires.
            val quarterSeconds = when (game.league) {
                LeagueRef.NFL -> 15 * 60
                LeagueRef.NBA -> 12 * 60
                LeagueRef.NHL -> 20 * 60
                LeagueRef.MLB -> null
                else -> 45 * 60
            }?.toDouble()
            val displayClock = game.status.displayClock
            val displayClockCleaned = displayClock?.trim() ?: ""
            // "4:30" parses to 270 seconds and "45" to 45; a blank clock, more than one colon or a
            // non-numeric part gives null.
            val clockRemainingVal: Double? = if (displayClockCleaned.isNotEmpty()) {
                val clockParts = displayClockCleaned.split(":")
                when (clockParts.size) {
                    1 -> clockParts[0].toDoubleOrNull()
                    2 -> {
                        val clockMinutes = clockParts[0].toDoubleOrNull()
                        val clockSeconds = clockParts[1].toDoubleOrNull()
                        if (clockMinutes == null || clockSeconds == null) null else clockSeconds + clockMinutes * 60
                    }
                    else -> null
                }
            } else null
            // Without a usable clock, assume the current period is half played
            val progressInQtr = if (clockRemainingVal != null && quarterSeconds != null) {
                // Example: an NFL clock showing 270 seconds gives 1 - 270 / 900 = 0.7 of the
                // quarter played.
                val clockRemainingCalc = CategoryFilterHelper.clamp(1.0 - clockRemainingVal / quarterSeconds, 0.0, 1.0)
                clockRemainingCalc
            } else 0.5
            // Example: NFL period 4 at 0.7 gives (4 - 1 + 0.7) / 4 = 0.925, worth 27.75 points;
            // any overtime period clamps to 1.
            val progress = CategoryFilterHelper.clamp((remaining - 1.0 + progressInQtr) / regulationQuarters, 0.0, 1.0)
            score += 30.0 * progress
            // A period number beyond the regulation count marks overtime.
            if (remaining > regulationQuarters) {
                reasons.add("OT")
            }
            val situationCleaned = summary?.situationLines
            if (summary != null && !situationCleaned.isNullOrEmpty()) {
                // Any situation line mentioning "red zone" in any letter case adds the bonus once.
                if (situationCleaned.any { sl: String -> sl.contains("red zone", ignoreCase = true) }) {
                    score += 15.0
                    reasons.add("RED ZONE")
                }
            }
            // Fires in the final regulation period or later, with at most 120 seconds on a clock
            // whose period is longer than two minutes.
            if (clockRemainingVal != null && quarterSeconds != null && remaining >= regulationQuarters && clockRemainingVal <= 120.0 && quarterSeconds > 120.0) {
                score += 10.0
                reasons.add("2-MIN DRILL")
            }
            // A close game past 60% of regulation gets an extra late-game bonus, with no tag.
            if (gap <= 8 && progress > 0.6) score += 10.0
            val lastPlaySituation = summary?.situation?.lastPlay
            // Prefers the summary's last-play text, then the last situation line, skipping blank
            // values; both missing leave it null.
            lastPlay = (lastPlaySituation?.takeIf { st: String -> st.isNotBlank() }) ?: (summary?.situationLines?.lastOrNull()?.takeIf { st: String -> st.isNotBlank() })
            val lastPlayLower = lastPlay?.lowercase(Locale.ROOT)
            val hasScoringKeywords = lastPlayLower?.let { raw ->
                // Phrases for plays that put no points on the board are taken out before matching.
                val lp = raw.replace("goal-to-go", "").replace("goal to go", "").replace("missed field goal", "").replace("three-and-out", "").replace("three and out", "")
                // These are plain substring tests on the lowercased text, so "goal" also covers
                // "field goal", and "three" counts three-pointers.
                lp.contains("touchdown") || lp.contains(" td") || lp.contains("field goal") || lp.contains("goal") || lp.contains("scores") || lp.contains("home run") || lp.contains("three")
            } ?: false
            if (hasScoringKeywords) {
                score += 8.0
                reasons.add("JUST SCORED")
            }
            if (summary != null) {
                val scoringPlaysValue = summary.scoringPlays
                val scoringPlays = if (scoringPlaysValue != null) scoringPlaysValue.size else 0
                if (scoringPlays > 0) {
                    // Each scoring play adds 0.5 points, capped at 6 from 12 plays on; SHOOTOUT
                    // needs at least 8 plays.
                    val scoringCount = Math.min(6.0, scoringPlays * 0.5)
                    score += scoringCount
                    if (scoringPlays >= 8) reasons.add("SHOOTOUT")
                }
            }
            // Every bonus together can reach 44 + 30 + 15 + 10 + 10 + 8 + 6 = 123, so the cap can
            // bind; the margin term keeps live scores at 4 or more.
            ExcitementScore(Math.min(score, 100.0), reasons.toList())
        },
    )
}
