/*
 * Renders sections of a game's detail screen in Compose from a game summary and its data. The
 * score chart takes a list of score pairs. It plots each pair's first value as the away line and
 * its second value as the home line on a canvas. It then labels the two sides with the teams'
 * abbreviations in matching colours. Scoring plays and shootout attempts are listed one row each,
 * coloured by the side that scored, with a fallback colour when no side is set.
 */
package app.sports.ui

import com.bririro.app.R
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.AppCorners
import app.ui.theme.SettingsDividerSpacing
import app.ui.theme.numericStyle
import com.bririro.domain.model.sports.GameSummary
import com.bririro.domain.model.sports.ScoringPlay
import com.bririro.domain.model.sports.GoalSide
import com.bririro.domain.model.sports.ShootoutAttempt

/**
 * Sections built from a [GameSummary]: a score-progression chart, the scoring plays
 * and the rows of a shootout sequence.
 */
    @Composable
    internal fun ScoreProgressionChart(summary: GameSummary, history: List<Pair<Int, Int>>) {
        // Stacks the title, a 90dp-tall clipped chart box and a legend row, spaced 6dp apart.
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            SectionLabel(stringResource(R.string.sports_score_progression))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(90.dp)
                    .clip(RoundedCornerShape(AppCorners.RadiusSmallDp)),
            ) {
                Canvas(modifier = Modifier.fillMaxSize()) {
                    drawDualLineChart(history, homeColor, awayColor)
                }
            }
            // Both abbreviations get equal weight and split the width in half, with away on the
            // left and home on the right; a missing team shows an empty string.
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(summary.away?.abbreviation ?: "", modifier = Modifier.weight(1f), style = MaterialTheme.typography.labelSmall, color = awayColor)
                Text(summary.home?.abbreviation ?: "", modifier = Modifier.weight(1f), style = MaterialTheme.typography.labelSmall, color = homeColor, textAlign = TextAlign.End)
            }
        }
    }

    // Draws the home and away score lines across the game's progression.
    private fun DrawScope.drawDualLineChart(
        data: List<Pair<Int, Int>>,
        homeColor: Color,
        awayColor: Color,
    ) {
        // Fewer than two points cannot form a line, and with one point lastIndex would be zero, so
        // the x division below would be 0/0.
        if (data.size < 2) return
        // Scales both series to the highest score on either side, floored at 1 so an all-zero
        // history doesn't divide by zero; those lines then lie flat at the bottom. Example:
        // history (0,0),(1,0),(1,2) gives maxVal 2.
        val maxVal = data.flatMap { listOf(it.second.toFloat(), it.first.toFloat()) }.max().coerceAtLeast(1f)
        val w = size.width
        val h = size.height
        val pad = 4.dp.toPx()
        // Light gridlines for readability.
        repeat(3) { i ->
            val y = pad + (h - 2 * pad) * (i / 2f)
            // Three gridlines at y = pad, the middle and h − pad, which match the maximum and zero
            // levels of the series.
            drawLine(
                color = Color.White.copy(alpha = 0.08f),
                start = Offset(0f, y),
                end = Offset(w, y),
                strokeWidth = 1.dp.toPx(),
            )
        }
        // Shared by both series; sel picks which half of each pair to plot, so home and away use
        // the same scale and stay comparable.
        fun drawSeries(color: Color, sel: (Pair<Int, Int>) -> Int) {
            val path = Path()
            data.forEachIndexed { i, point ->
                val x = (i.toFloat() / (data.lastIndex)) * w
                // X spreads the points evenly, so with three points the middle one sits at w/2. Y
                // is inverted because canvas y grows downward: 0 lands at h − pad and maxVal at
                // pad, so with maxVal 2 the home value 2 of (1,2) reaches the top gridline.
                val y = h - pad - (sel(point) / maxVal) * (h - 2 * pad)
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            drawPath(path, color, style = Stroke(width = 2.dp.toPx()))
            // Dot at each scoring step.
            data.forEachIndexed { i, point ->
                if (i > 0 && sel(point) != sel(data[i - 1])) {
                    // A dot marks only the points where the selected score differs from the
                    // previous point, so the first point never gets one. In (0,0),(1,0),(1,2) the
                    // away line gets a dot at index 1 and the home line at index 2.
                    val x = (i.toFloat() / data.lastIndex) * w
                    val y = h - pad - (sel(point) / maxVal) * (h - 2 * pad)
                    drawCircle(color, radius = 2.dp.toPx(), center = Offset(x, y))
                }
            }
        }
        // Home is drawn first, so where the two lines overlap the away line paints on top.
        drawSeries(homeColor) { it.second }
        drawSeries(awayColor) { it.first }
    }

    // ---- Scoring plays ----
    @Composable
    internal fun ScoringPlaysSection(summary: GameSummary) = GameDetailSections.ScoringPlays(summary, summary.scoringPlays)

    /** A section of [plays] under [label]: each play with its running score and period. */
    @Composable
    internal fun PlaysSection(label: String, plays: List<ScoringPlay>) {
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            SectionLabel(label)
            // One row per play in list order; an empty list leaves only the label.
            plays.forEach { play ->
                val side = play.side
                // Keys the row colour to the scoring side, the same colours as the chart lines; a
                // play without a side falls back to Mint.
                val sourceWrapper = when (side) {
                    GoalSide.AWAY -> awayColor
                    GoalSide.HOME -> homeColor
                    null -> AppColors.Mint
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(SettingsDividerSpacing.dividerSpacing),
                ) {
                    // Shows the running score as away-home, e.g. "2-1", only when both scores are
                    // present; otherwise the team abbreviation, or nothing.
                    Text(
                        text = if (play.awayScore != null && play.homeScore != null) {
                            "${play.awayScore}-${play.homeScore}"
                        } else {
                            play.teamAbbrev.orEmpty()
                        },
                        modifier = Modifier.width(48.dp),
                        style = numericStyle(MaterialTheme.typography.labelMedium),
                        color = sourceWrapper,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End,
                    )
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            play.text,
                            style = MaterialTheme.typography.bodySmall,
                            color = AppColors.Amber,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                        )
                        // The period line is skipped when the label is null or blank, leaving only
                        // the play text.
                        play.periodLabel?.takeIf { it.isNotBlank() }
                            ?.let { Text(it, style = MaterialTheme.typography.labelSmall, color = AppColors.Ivory) }
                    }
                }
            }
        }
    }

    // ---- Shootout ----
    @Composable
    private fun ShootoutRow(attempt: ShootoutAttempt, awayAbbr: String, homeAbbr: String) {
        val side = attempt.side
        // Same side-to-colour mapping as the scoring play rows.
        val sideColor = when (side) {
            GoalSide.AWAY -> awayColor
            GoalSide.HOME -> homeColor
            null -> AppColors.Mint
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(SettingsDividerSpacing.dividerSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The fixed widths of the mark and order columns keep them aligned across attempts;
            // the mark and its colour follow the scored flag.
            Text(
                if (attempt.scored) "✓" else "✗",
                modifier = Modifier.width(20.dp),
                style = MaterialTheme.typography.bodyMedium,
                color = if (attempt.scored) AppColors.Jade else AppColors.Rose,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Text("${attempt.order}.", modifier = Modifier.width(28.dp), style = MaterialTheme.typography.labelMedium, color = AppColors.Ivory, textAlign = TextAlign.End)
            // Without a taker name, the text falls back to "Scored" or "Missed" from the attempt's
            // result.
            Text(
                attempt.taker ?: if (attempt.scored) "Scored" else "Missed",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium,
                color = if (attempt.scored) AppColors.Amber else AppColors.Ivory,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Shows the abbreviation of the attempt's side, or an empty string when no side is
            // set.
            Text(
                side?.let { if (it == GoalSide.AWAY) awayAbbr else homeAbbr } ?: "",
                style = MaterialTheme.typography.labelMedium,
                color = sideColor,
                fontWeight = FontWeight.Bold,
            )
        }
    }

    /**
     * The chart and the plays section both use this as their title.
     */
    @Composable
    internal fun SectionLabel(text: String) {
        Text(text = text, style = MaterialTheme.typography.titleSmall, color = AppColors.Gold)
    }
