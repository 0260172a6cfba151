/*
 * Renders one row of matchup figures for a team payload: points and projections for both sides, a
 * count of players still unscored, and, once play has started, the point margin. The player lists
 * are remembered against the payload, so they are recomputed only when a new payload instance
 * arrives.
 */
package app.fantasy.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.bririro.app.fantasy.yahoo.YahooTeamPayload

@Composable
fun FantasyScoreStrip(
    payload: YahooTeamPayload,
    modifier: Modifier = Modifier,
    headlineLabel: String = "OPPONENT",
    groupSpacing: Arrangement.Horizontal = Arrangement.spacedBy(20.dp),
    compact: Boolean = false,
) {
    val matchup = payload.matchup
    val starters = remember(payload) { payload.activePlayers() }
    val hasUnscored = remember(starters) { starters.unscoredPlayers() }
    // Drawn from startingLineup() rather than the active players above; its size is the second
    // number in the LEFT stat.
    val hasUnscoredBench = remember(payload) { payload.startingLineup().unscoredPlayers() }
    val preEvent = payload.isPreEvent()
    Row(
        modifier = modifier,
        horizontalArrangement = groupSpacing,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FantasyPairStat(
            label = "ME",
            homeValue = matchup?.me?.points,
            awayValue = matchup?.me?.projected,
            awayColor = AppColors.Indigo,
            strong = preEvent,
        )
        FantasyPairStat(
            label = headlineLabel,
            homeValue = matchup?.opponent?.points,
            awayValue = matchup?.opponent?.projected,
            awayColor = AppColors.Amber,
            strong = preEvent,
        )
        // Only our own count when there is no opponent side to compare against.
        val liveCount = if (hasUnscoredBench.isEmpty() && payload.opponentRosterOrEmpty.isEmpty()) {
            // With 3 unscored and both other lists empty this shows "3"; with 3 and 5 unscored it
            // shows "3 v 5".
            hasUnscored.size.toString()
        } else {
            "${hasUnscored.size} v ${hasUnscoredBench.size}"
        }
        FantasyStat(
            label = "LEFT",
            value = liveCount,
            color = AppColors.Amber,
            alignEnd = false,
            compact = compact,
        )
        // The margin appears only after the event starts and only when matchup data exists.
        if (!preEvent && matchup != null) {
            // A missing side counts as 0.0, so 82.5 points against no opponent points gives a
            // margin of 82.5.
            val margin = (matchup.me?.points ?: 0.0) - (matchup.opponent?.points ?: 0.0)
            FantasyStat(
                label = "MARGIN",
                value = formatDelta(margin),
                color = trendColor(margin),
                alignEnd = false,
                compact = compact,
            )
        }
    }
}
