package app.sports.ui

import com.bririro.app.R
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.AppCorners
import app.ui.theme.SettingsDividerSpacing
import com.bririro.domain.model.sports.GameSummary
import com.bririro.domain.model.sports.TeamStanding
import app.sports.ui.GameDetailSections.sectionLabel

// This excerpt shows part of a larger object: the situation lines, the situation list,
// the soccer possession and shots pitch, and the standings row. Members it uses but
// declares elsewhere:
//   fun sectionLabel(text: String)
//   fun extractFirstNumber(text: String?): Int?
//   val AwayInk: Color
//   val HomeInk: Color

    /**
     * A label and its value side by side; the value is cut to a single line.
     */
    @Composable
    internal fun SituationLine(firstText: String, secondText: String) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(firstText, color = AppColors.Ivory, style = MaterialTheme.typography.labelMedium)
            Text(
                secondText,
                color = AppColors.Amber,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    @Composable
    internal fun SituationLinesSection(lines: List<String>) {
        Column(verticalArrangement = Arrangement.spacedBy(SettingsDividerSpacing.dividerSpacing)) {
            sectionLabel(stringResource(R.string.sports_situation))
            // The first line is the headline, shown larger, bold and in amber; every later line is
            // secondary detail.
            lines.forEachIndexed { index, line ->
                Text(
                    line,
                    color = if (index == 0) AppColors.Amber else AppColors.Mint,
                    fontWeight = if (index == 0) FontWeight.Bold else FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = if (index == 0) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }

    /**
     * The two real numbers behind a soccer attack, laid down on one pitch.
     *
     * **Possession** is a single line: away claims the left end, home the right,
     * and the join falls exactly where the shares divide.
     *
     * **Shots** are the volume that possession produced, one stroke per shot: the away
     * side from the top, home from the bottom.
     */
    @Composable
    internal fun SoccerPitch(summary: GameSummary) {
        // Without a possession row, or with either side's number unreadable, nothing of the pitch
        // is drawn, shots included.
        val possession = summary.stats.firstOrNull { it.label.contains("Possession", true) } ?: return
        val awayPct = extractFirstNumber(possession.awayValue) ?: return
        val homePct = extractFirstNumber(possession.homeValue) ?: return
        val total = awayPct + homePct
        // Both values missing as zero or a negative sum would divide by zero or flip the split, so
        // the pitch is left out entirely.
        if (total <= 0) return
        // Share of possession held by away, normalised by the sum so the two ends always meet even
        // when provider percentages add up to 99 or 101; e.g. 58 and 42 give 0.58.
        val awaySplit = awayPct.toFloat() / total

        // Provider labels vary ("Shots", "Total Shots", "Shots on Goal"): take the
        // bare shots row, falling back to any shots row that is not the on-target one.
        val shotsRow = summary.stats.firstOrNull { it.label.equals("Shots", true) }
            ?: summary.stats.firstOrNull { it.label.contains("Shots", true) && !it.label.contains("on", true) }
        // A missing shots row or value counts as no shots, and each side is capped at 11 strokes
        // so the pitch stays legible however many shots were taken.
        val awayShots = (extractFirstNumber(shotsRow?.awayValue) ?: 0).coerceIn(0, 11)
        val homeShots = (extractFirstNumber(shotsRow?.homeValue) ?: 0).coerceIn(0, 11)

        // The label text is a literal rather than a string resource.
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            sectionLabel("Possession")
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.7f)
                    .clip(RoundedCornerShape(AppCorners.RadiusSmallDp)),
            ) {
                Canvas(modifier = Modifier.fillMaxSize()) {
                    val w = size.width
                    val h = size.height
                    val mid = h / 2f
                    // Clamped so a rounding slip can never push the join past either end of the
                    // pitch.
                    val split = (w * awaySplit).coerceIn(0f, w)
                    // The claim: a ribbon along each team's share of the spine.
                    StrokeCap.Round.let { cap ->
                        drawLine(
                            color = AwayInk.copy(alpha = 0.55f),
                            start = Offset(0f, mid),
                            end = Offset(split, mid),
                            strokeWidth = 4.dp.toPx(),
                            cap = cap,
                        )
                        // The home ribbon starts at the same split point the away ribbon ends on,
                        // so the two shares together cover the full width with no gap.
                        drawLine(
                            color = HomeInk.copy(alpha = 0.55f),
                            start = Offset(split, mid),
                            end = Offset(w, mid),
                            strokeWidth = 4.dp.toPx(),
                            cap = cap,
                        )
                    }
                    // The join: one notch where the possession is divided.
                    drawLine(
                        color = AppColors.Mint,
                        start = Offset(split, mid - 14.dp.toPx()),
                        end = Offset(split, mid + 14.dp.toPx()),
                        strokeWidth = 2.dp.toPx(),
                    )

                    // One stroke per shot, running from the team's edge toward the centreline.
                    fun drawShots(edgeY: Float, count: Int, ink: Color) {
                        repeat(count) { i ->
                            val frac = if (count == 1) 0.5f else i.toFloat() / (count - 1)
                            // Strokes span 12% to 88% of the width, keeping them clear of the
                            // rounded corners; on a 300px pitch, frac 0.5 lands at x = 150.
                            val x = w * (0.12f + 0.76f * frac)
                            // Each stroke covers 55% of the way from its edge to the centreline,
                            // so away and home strokes never reach the possession line or each
                            // other.
                            drawLine(
                                color = ink,
                                start = Offset(x, edgeY),
                                end = Offset(x, edgeY + (mid - edgeY) * 0.55f),
                                strokeWidth = 2.dp.toPx(),
                                cap = StrokeCap.Round,
                            )
                        }
                    }

                    // Away strokes hang from the top edge and home strokes rise from the bottom,
                    // each inset 8dp from the border.
                    drawShots(edgeY = 8.dp.toPx(), count = awayShots, ink = AwayInk)
                    drawShots(edgeY = h - 8.dp.toPx(), count = homeShots, ink = HomeInk)
                }
            }
            // Values rendered as weighted cells keep each team percentage under its
            // own end of the line.
            Row(modifier = Modifier.fillMaxWidth()) {
                // Equal weights give each label half the width, so the away text stays left and
                // the home text, aligned to the end, stays right.
                Text(
                    "${summary.away?.abbreviation.orEmpty()} $awayPct%",
                    modifier = Modifier.weight(1f),
                    color = AwayInk,
                    style = MaterialTheme.typography.labelSmall,
                )
                Text(
                    "$homePct% ${summary.home?.abbreviation.orEmpty()}",
                    modifier = Modifier.weight(1f),
                    color = HomeInk,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }

    /**
     * One team's standing as a single row: position, club, record and points or games
     * behind, with the numbers end-aligned in fixed-width cells so they line up down the table.
     */
    @Composable
    internal fun StandingRow(
        standing: TeamStanding,
        position: Int,
        showPoints: Boolean,
        highlighted: Boolean,
    ) {
        // The highlighted row uses indigo text on a tinted background with bold weight across the
        // name, record and last cell.
        val tone = if (highlighted) AppColors.Indigo else AppColors.Amber
        val weight = if (highlighted) FontWeight.Bold else FontWeight.Normal
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .then(if (highlighted) Modifier.background(AppColors.HighlightBackground) else Modifier)
                .padding(horizontal = 6.dp, vertical = 3.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Fixed widths on the position, record and last cells keep the numbers in straight
            // columns on every row; only the name cell flexes.
            Text(
                text = position.toString(),
                color = AppColors.Ivory,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier.width(18.dp),
            )
            // A blank display name falls back to the abbreviation, and if that is missing too the
            // cell is empty.
            Text(
                text = standing.displayName?.takeIf { it.isNotBlank() } ?: standing.abbreviation.orEmpty(),
                color = tone,
                fontWeight = weight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.weight(1f),
            )
            Text(
                text = standing.record ?: "–",
                color = AppColors.Mint,
                fontWeight = weight,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier.width(64.dp),
            )
            Text(
                text = when {
                    // With points mode on, only the points value is shown; group leaders get no
                    // special case here.
                    showPoints -> standing.points?.toString() ?: "–"
                    // A group leader shows a dash rather than any games-behind value.
                    standing.isGroupLeader -> "–"
                    else -> standing.gamesBehind?.takeIf { it.isNotBlank() } ?: "–"
                },
                color = if (highlighted) AppColors.Indigo else AppColors.Mint,
                fontWeight = weight,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier.width(44.dp),
            )
        }
    }

