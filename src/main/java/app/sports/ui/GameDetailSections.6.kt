/*
 * Builds pieces of a sports game detail screen: a team header block, a per-team list of stat
 * leaders, one row of a line-score table, a short games-behind label, and two canvas helpers that
 * draw a sparkline and a dot. The composables take domain models and lay them out with Compose
 * rows and columns. Team logos load through AsyncImage with a model from
 * rememberInstantImageModel. The only shared state is the two top-level team accent colors, which
 * LeadersSection picks by side. The drawing helpers need a live DrawScope, so they can only be
 * called from a draw phase.
 */
package app.sports.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.bririro.app.R
import com.bririro.domain.model.sports.GameSummary
import com.bririro.domain.model.sports.GoalSide
import com.bririro.domain.model.sports.SummaryTeam
import com.bririro.domain.model.sports.TeamStanding
import app.fantasy.ui.rememberInstantImageModel
import app.ui.theme.SpacingSmall
import app.ui.theme.SurfaceMuted
import app.ui.theme.TextAccent
import app.ui.theme.TextMuted
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary

/**
 * Accent for the home side; LeadersSection uses it for every side that is not AWAY.
 */
val homeColor = Color(0xFF2F6BFF)
val awayColor = Color(0xFFE07A1F)

/** Logo, name and detail lines of one team in the game header, aligned to the start or the end. */
@Composable
internal fun HeaderTeamContent(
    name: String,
    logoUrl: String?,
    record: String?,
    subtitle: String?,
    detail: String?,
    alignEnd: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = if (alignEnd) Alignment.End else Alignment.Start,
    ) {
        // The 34dp circle is laid out even when logoUrl is null, so the name sits at the same
        // height with or without a logo.
        Box(
            modifier = Modifier.size(34.dp).clip(CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            if (logoUrl != null) {
                AsyncImage(
                    model = rememberInstantImageModel(logoUrl),
                    contentDescription = name,
                    modifier = Modifier.size(34.dp),
                )
            }
        }
        // Long names wrap to at most two lines and end in an ellipsis, aligned to the same edge as
        // the column.
        Text(
            text = name,
            color = TextPrimary,
            textAlign = if (alignEnd) TextAlign.End else TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleSmall,
        )
        // A blank record is dropped before joining, so no separator dangles next to empty text.
        // A blank detail is dropped the same way.
        val meta = listOfNotNull(record?.takeIf { !it.isBlank() }, detail?.takeIf { !it.isBlank() }).joinToString("  \u00b7  ")
        // When record and detail are both null or blank the joined text is empty and no line is
        // shown; with record "10-5" and detail "Home" the line reads "10-5  ·  Home".
        if (!meta.isBlank()) {
            Text(
                text = meta,
                color = TextMuted,
                textAlign = if (alignEnd) TextAlign.End else TextAlign.Start,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // The subtitle comes last, in the accent color, and is skipped when it is null or blank.
        if (subtitle != null && !subtitle.isBlank()) {
            Text(
                text = subtitle,
                color = TextAccent,
                textAlign = if (alignEnd) TextAlign.End else TextAlign.Start,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Lists stat leaders grouped by team under a section label, each group headed by the team
 * abbreviation in its side color. sortedBy is stable, so teams on the same side keep their order
 * from summary.leaders.
 */
@Composable
internal fun LeadersSection(summary: GameSummary) {
    Column(verticalArrangement = Arrangement.spacedBy(SpacingSmall)) {
        SectionLabel(stringResource(R.string.sports_leaders))
        // Away team first.
        for (team in summary.leaders.sortedBy { if (it.side == GoalSide.AWAY) 0 else 1 }) {
            // Only GoalSide.AWAY gets the away color; any other side gets the home color.
            val accent = if (team.side == GoalSide.AWAY) awayColor else homeColor
            // A null abbreviation shows as an empty text line, which still takes up a row.
            Text(
                text = team.abbreviation.orEmpty(),
                color = accent,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
            for (stat in team.leaders) {
                // Each stat row has a category column fixed at 88dp, a player name that takes the
                // remaining width, and a stat line sized to its content; all three stay on one
                // line with an ellipsis.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(SpacingSmall),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stat.category,
                        color = TextMuted,
                        style = MaterialTheme.typography.labelSmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.width(88.dp),
                    )
                    Text(
                        text = stat.playerName,
                        color = TextPrimary,
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                    )
                    Text(
                        text = stat.statLine,
                        color = TextSecondary,
                        style = MaterialTheme.typography.labelSmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}

/** One team row of the box-score line-score table. Hits and errors cells are shown only when showColors is set. */
@Composable
internal fun LineScoreRow(team: SummaryTeam, periods: Int, showColors: Boolean) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The team cell takes all width left over after the score cells, so the numeric columns
        // line up across rows.
        Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
            team.logoUrl?.let {
                AsyncImage(model = rememberInstantImageModel(it), contentDescription = team.abbreviation, modifier = Modifier.size(20.dp))
            }
            Text(
                text = team.abbreviation,
                color = TextPrimary,
                style = MaterialTheme.typography.titleSmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // One cell per period; a team with fewer line scores than periods gets an en dash in each
        // missing cell, e.g. periods 9 with 7 entries gives two dashes at the end.
        repeat(periods) { index ->
            CellText(team.lineScores.getOrNull(index) ?: "\u2013", TextSecondary, bold = false)
        }
        // The total shows an en dash when the score is null or blank.
        CellText(team.score?.takeIf { !it.isNullOrBlank() } ?: "\u2013", TextPrimary, bold = true)
        if (showColors) {
            // Null hits or errors show an en dash instead of a number.
            CellText(team.hits?.toString() ?: "\u2013", TextSecondary, bold = true)
            CellText(team.errors?.toString() ?: "\u2013", TextSecondary, bold = true)
        }
    }
}

/**
 * Returns "GB <value>" for a team that trails, for example "GB 3.5". Returns null when teamId is
 * null or blank, when no standing has that id, when the team leads its group, or when gamesBehind
 * is null or blank. Only the first standing with a matching id is used.
 */
fun formatGamesBehind(teamId: String?, standings: List<TeamStanding>): String? {
    if (teamId.isNullOrBlank()) return null
    val row = standings.firstOrNull { it.teamId == teamId } ?: return null
    if (row.isGroupLeader) return null
    val behind = row.gamesBehind?.takeIf { it.isNotBlank() } ?: return null
    return "GB $behind"
}

/** Plots the first [count] values left to right, keeping 5% of the height free above and below. */
fun <T> drawSparkline(
    scope: DrawScope,
    height: Float,
    points: List<T>,
    count: Int,
    width: Float,
    maxValue: Int,
    valueOf: (T) -> Int,
    lineColor: Color,
) {
    // With count 1, segments is 0; coerceAtLeast(1) below keeps the divisor at 1, so the single
    // point lands at x = 0.
    val segments = count - 1
    val max = maxValue.toFloat()
    val path = Path().apply {
        // The value is scaled into the middle 90% of the height, with 0 at the bottom. With height
        // 100 and maxValue 10: value 0 gives y 95, 10 gives y 5, and 5 gives y 50. points needs at
        // least count entries.
        moveTo(0f / segments.coerceAtLeast(1) * width, (1f - valueOf(points[0]).toFloat() / max) * height * 0.9f + 0.05f * height)
        // x steps evenly across the width: count 5 and width 200 give x = 0, 50, 100, 150, 200.
        for (i in 1 until count) {
            lineTo(i.toFloat() / segments.coerceAtLeast(1) * width, (1f - valueOf(points[i]).toFloat() / max) * height * 0.9f + 0.05f * height)
        }
    }
    // The stroke is 3% of the height, so the line gets thicker as the chart gets taller.
    scope.drawPath(path, lineColor, style = Stroke(width = height * 0.03f))
}

/** Draws a dot around [center]: filled with [activeColor] when active, otherwise a muted fill with an outline. */
fun DrawScope.drawCrossLines(
    activeColor: Color,
    crossLen: Float,
    outlineColor: Color,
    stroke: Stroke,
    center: Offset,
    active: Boolean,
) {
    // The fill is a circle of radius crossLen centred on center; its bounding square has a side of
    // 2 * crossLen.
    drawOval(
        color = if (active) activeColor else SurfaceMuted,
        topLeft = Offset(center.x - crossLen, center.y - crossLen),
        size = Size(crossLen * 2, crossLen * 2),
    )
    // The outline is drawn after the fill so it sits on top. When active it uses the fill color,
    // so the dot reads as one solid shape.
    drawOval(
        color = if (active) activeColor else outlineColor,
        topLeft = Offset(center.x - crossLen, center.y - crossLen),
        size = Size(crossLen * 2, crossLen * 2),
        style = stroke,
    )
}
