/*
 * Builds the game detail screen's body from a game summary, a standings list and optional fallback
 * odds. DetailBody checks each part of the summary in a fixed top-to-bottom order and calls a
 * section only when that part has data. The spoiler flag withholds the live situation, line
 * scores, goals, scoring plays and the probability or progression chart, but odds, stats, leaders,
 * standings, the soccer pitch and the venue still appear. BaseDiamondSection draws the baseball
 * bases on a canvas beside the count and player lines, and CellText gives table cells a shared
 * fixed width.
 */
package app.sports.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bririro.domain.model.sports.GameOdds
import com.bririro.domain.model.sports.GameSummary
import com.bririro.domain.model.sports.LiveSituation
import com.bririro.domain.model.sports.TeamStanding
import app.ui.theme.AppColors
import app.ui.theme.Spacing
import app.ui.theme.tabularNumbers

val DetailInitialIndex = 0
val DetailHighlightColor = AppColors.highlight
val DetailAccentColor = AppColors.accent

/**
 * Live baseball situation: a base diamond next to the count, batter, pitcher
 * and the last play.
 */
@Composable
private fun BaseDiamondSection(summary: GameSummary, situation: LiveSituation) {
    // Occupied bases are filled with the accent colour and empty ones with the muted colour; the
    // outline colour is also reused for the last-play text below.
    val occupied = AppColors.accent
    val empty = AppColors.textMuted
    val outline = AppColors.textPrimary
    Column(verticalArrangement = Arrangement.spacedBy(Spacing.sm)) {
        SectionLabel(stringResource(2131756734))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.lg),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(96.dp)) {
                Canvas(Modifier.fillMaxSize()) {
                    // Each base is a quarter of the canvas's shorter side and sits that far from
                    // the centre; on a 96 by 96 canvas, bases are 24 squares centred at (72,48),
                    // (48,24) and (24,48) for first, second and third, and home is not drawn.
                    val baseSize = size.minDimension / 4f
                    val center = Offset(size.width / 2f, size.height / 2f)
                    val bases = listOf(
                        situation.onFirst to Offset(center.x + baseSize, center.y),
                        situation.onSecond to Offset(center.x, center.y - baseSize),
                        situation.onThird to Offset(center.x - baseSize, center.y),
                    )
                    bases.forEach { (isOccupied, position) ->
                        rotate(45f, pivot = position) {
                            // Offsetting by half a base centres the square on its position.
                            val topLeft = Offset(position.x - baseSize / 2f, position.y - baseSize / 2f)
                            drawRect(if (isOccupied) occupied else empty, topLeft, Size(baseSize, baseSize))
                            // The stroke is drawn after the fill so the outline stays visible over
                            // the filled colour.
                            drawRect(outline, topLeft, Size(baseSize, baseSize), style = Stroke(2f))
                        }
                    }
                }
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(Spacing.xs),
            ) {
                // Balls, strikes and outs, whichever are known.
                val count = buildList {
                    situation.balls?.let { add("$it B") }
                    situation.strikes?.let { add("$it S") }
                    // With balls 2, strikes 1 and outs 1 this gives "2 B · 1 S · 1 Out"; 0 or 2
                    // outs read "Outs". Unknown values are simply left out.
                    situation.outs?.let { add("$it Out" + if (it == 1) "" else "s") }
                }.joinToString("  \u00b7  ")
                // When balls, strikes and outs are all null the joined string is empty and the
                // count line is skipped.
                if (!count.isBlank()) {
                    Text(
                        count,
                        color = AppColors.textStrong,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                // A null or blank batter skips the line, as for the pitcher and last play below.
                situation.batter?.takeIf { !it.isBlank() }?.let { batter ->
                    SituationLine(stringResource(2131756723), batter)
                }
                situation.pitcher?.takeIf { !it.isBlank() }?.let { pitcher ->
                    SituationLine(stringResource(2131756730), pitcher)
                }
                situation.lastPlay?.takeIf { !it.isBlank() }?.let { lastPlay ->
                    Text(
                        lastPlay,
                        color = outline,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

/** One fixed-width, centred cell of a score or stats table. */
@Composable
internal fun CellText(text: String, color: Color, bold: Boolean = false) {
    // The fixed 34 dp width and tabular digits keep the cells of different rows lined up in
    // columns.
    Text(
        text,
        modifier = Modifier.width(34.dp),
        color = color,
        fontWeight = if (bold) FontWeight.SemiBold else FontWeight.Normal,
        textAlign = TextAlign.Center,
        style = tabularNumbers(MaterialTheme.typography.titleSmall),
    )
}

/**
 * Every extra section present in [summary] — live situation, period line scores
 * or goals, scoring plays, odds, team stats, leaders, standings, win probability
 * or score progression and the soccer pitch — and a venue line. Sections with no
 * data are skipped.
 *
 * When [spoilerHide] is on, the live situation, line scores, goals, scoring
 * plays and charts are withheld and a hint is shown instead. [fallbackOdds] is
 * shown only when [summary] carries no odds of its own.
 */
@Composable
internal fun DetailBody(
    summary: GameSummary,
    standings: List<TeamStanding>,
    fallbackOdds: GameOdds? = null,
    spoilerHide: Boolean = false,
) {
    Column(verticalArrangement = Arrangement.spacedBy(Spacing.md)) {
        // The hint is shown only while the spoiler flag hides the live parts.
        if (spoilerHide) {
            Text(
                "Live score, clock and plays are hidden \u2014 reveal them above.",
                color = AppColors.textMuted,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        // The situation appears only when spoilers are not hidden and it reports some data.
        summary.situation?.takeIf { !spoilerHide }?.let { situation ->
            if (situation.hasData) {
                BaseDiamondSection(summary, situation)
            }
        }
        if (!spoilerHide && summary.situationLines.isNotEmpty()) {
            SituationLinesSection(summary.situationLines)
        }
        if (!spoilerHide) {
            // Soccer shows goals, including a shootout with no goals, instead of a line score;
            // other leagues need at least one period for the line score table.
            if (summary.league.isSoccer) {
                if (summary.goals.isNotEmpty() || summary.hasShootout) {
                    GameDetailSections.goalsSection(summary)
                }
            } else if (summary.periodCount > 0) {
                LineScoreTable(summary)
            }
        }
        if (!spoilerHide && !summary.league.isSoccer && summary.scoringPlays.isNotEmpty()) {
            ScoringPlaysSection(summary)
        }
        // Odds without data are treated as absent, so the summary's own odds win and the fallback
        // is used only otherwise, with the true flag marking it as the fallback.
        val summaryOdds = summary.odds?.takeIf { it.hasData }
        val extraOdds = fallbackOdds?.takeIf { it.hasData }
        if (summaryOdds != null) {
            OddsSection(summary, summaryOdds, false)
        } else if (extraOdds != null) {
            OddsSection(summary, extraOdds, true)
        }
        if (summary.stats.isNotEmpty()) {
            TeamStatsTable(summary)
        }
        if (summary.leaders.isNotEmpty()) {
            LeadersSection(summary)
        }
        if (standings.isNotEmpty()) {
            DivisionStandingsSection(summary, standings)
        }
        if (!spoilerHide) {
            // The win probability chart needs at least two points; with fewer, the chart falls
            // back to the score progression.
            if (summary.winProbability.size >= 2) {
                WinProbabilityChart(summary)
            } else {
                // Running score after each scoring play that reports both scores.
                val progression = summary.scoringPlays.mapNotNull { play ->
                    val awayScore = play.awayScore
                    val homeScore = play.homeScore
                    // Plays missing either score are dropped; scores (0,3), (unknown,3) and (7,3)
                    // yield [(0,3),(7,3)], two pairs, so the chart is drawn.
                    if (awayScore != null && homeScore != null) Pair(awayScore, homeScore) else null
                }.takeIf { it.size >= 2 }
                if (progression != null) {
                    ScoreProgressionChart(summary, progression)
                }
            }
        }
        // The soccer pitch is not affected by the spoiler flag.
        if (summary.league.isSoccer) {
            SoccerPitch(summary)
        }
        val venue = summary.venue
        // A null or blank venue hides the whole row; otherwise the label gets a trailing colon
        // before the venue name.
        if (venue != null && !venue.isBlank()) {
            Row(horizontalArrangement = Arrangement.spacedBy(Spacing.sm)) {
                Text(
                    stringResource(2131756739) + ":",
                    color = AppColors.textMuted,
                    style = MaterialTheme.typography.labelMedium,
                )
                Text(
                    venue,
                    color = AppColors.textPrimary,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
}
