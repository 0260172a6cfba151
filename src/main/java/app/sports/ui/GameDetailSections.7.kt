/*
 * Renders the line-score grid and betting-odds sections of a game detail screen from a GameSummary
 * and GameOdds, plus two small lookup helpers. LineScoreTable draws a header row of period labels
 * and total columns, then hands each team's row to LineScoreRow with the same period count and
 * baseball flag so the columns line up. OddsSection builds a header, two money-line cells through
 * OddsTeamCell, and spread and total lines, with spreadText choosing which spread wording to show.
 */
package app.sports.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.Amber
import app.ui.theme.Indigo
import app.ui.theme.Ink
import app.ui.theme.Ivory
import app.ui.theme.Spacing
import com.bririro.domain.model.sports.GameOdds
import com.bririro.domain.model.sports.GameSummary
import com.bririro.domain.model.sports.GoalSide
import com.bririro.domain.model.sports.LeagueRef
import com.bririro.domain.model.sports.TeamStanding

// Members used here and declared elsewhere in this object:
//   @Composable fun CellText(text: String, color: Color, bold: Boolean = false)
//   @Composable fun LineScoreRow(team: SummaryTeam, periodCount: Int, baseball: Boolean)
//   @Composable fun SectionLabel(text: String)
    /** Per-period scoring grid — one column per period played. */
    @Composable
    internal fun LineScoreTable(summary: GameSummary) {
        // The header loop and both LineScoreRow calls use this same count, which keeps every row
        // at the same number of cells.
        val periods = summary.periodCount
        // colMax is how many periods get a plain number before later ones are labelled as
        // overtime. NHL uses 3, baseball never switches to overtime, and every other league uses
        // 4.
        val colMax = when (summary.league) {
            LeagueRef.NHL -> 3
            else -> if (summary.league.isBaseball) Int.MAX_VALUE else 4
        }
        val baseball = summary.league.isBaseball
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            SectionLabel(
                if (baseball) {
                    stringResource(2131756727)
                } else {
                    stringResource(2131756732)
                },
            )
            // The leading label takes the leftover weight, so the period cells sit at the right
            // end in line with the team rows below.
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(2131756737),
                    Modifier.Companion.weight(1f),
                    color = Ivory,
                    style = MaterialTheme.typography.labelSmall,
                )
                for (index in 0 until periods) {
                    // For example, in an NHL game with 5 periods, indexes 0 to 2 give "1" to "3".
                    // Index 3 gives overtime 1, shown as "OT", and index 4 gives "2OT".
                    val label = if (index < colMax) {
                        (index + 1).toString()
                    } else {
                        val overtime = index - colMax + 1
                        if (overtime == 1) {
                            "OT"
                        } else {
                            "${overtime}OT"
                        }
                    }
                    CellText(label, color = Ivory)
                }
                // Baseball ends with three total columns while other leagues end with one, and
                // LineScoreRow gets the same flag so its cells match.
                if (baseball) {
                    CellText("R", color = Ivory, bold = true)
                    CellText("H", color = Ivory, bold = true)
                    CellText("E", color = Ivory, bold = true)
                } else {
                    CellText("T", color = Ivory, bold = true)
                }
            }
            // A missing team drops only its own row, and the header is still drawn.
            summary.away?.let { LineScoreRow(it, periods, baseball) }
            summary.home?.let { LineScoreRow(it, periods, baseball) }
        }
    }

    /** The first run of digits in [text] as an Int, or null when the text is blank or has none. */
    fun extractFirstNumber(text: String?): Int? {
        if (text.isNullOrBlank()) return null
        // For example, "3rd in East" gives 3. A digit run too large for Int makes toIntOrNull
        // return null instead of throwing.
        return Regex("\\d+").find(text)?.value?.toIntOrNull()
    }

    /** The place label of the team with [teamId], or null when the id is blank or not in [standings]. */
    fun findPlaceLabel(teamId: String?, standings: List<TeamStanding>): String? {
        if (teamId.isNullOrBlank()) return null
        // If ids repeat, the first matching standing wins.
        return standings.firstOrNull { it.teamId == teamId }?.placeLabel
    }

    /** Betting odds for a game: provider, money lines, spread and over/under. */
    @Composable
    internal fun OddsSection(
        summary: GameSummary,
        odds: GameOdds,
        preGame: Boolean = false,
    ) {
        // A missing team gives an empty abbreviation, so its cell shows only the money line.
        val awayAbbr = summary.away?.abbreviation.orEmpty()
        val homeAbbr = summary.home?.abbreviation.orEmpty()
        // If favorite names neither side, neither cell is starred or highlighted.
        val awayFavorite = odds.favorite == GoalSide.AWAY
        val homeFavorite = odds.favorite == GoalSide.HOME
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.sectionGap),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.itemGap),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SectionLabel(stringResource(2131756729))
                odds.provider?.let { Text(it, color = Ivory, style = MaterialTheme.typography.labelSmall) }
                if (preGame) {
                    Text("Pre-game line", color = Indigo, style = MaterialTheme.typography.labelSmall)
                }
            }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Both cells get weight 1f and split the row evenly, and the home cell is
                // right-aligned.
                OddsTeamCell(awayAbbr, odds.awayMoneyLine, awayFavorite, Modifier.Companion.weight(1f))
                OddsTeamCell(homeAbbr, odds.homeMoneyLine, homeFavorite, Modifier.Companion.weight(1f), emphasized = true)
            }
            val spread = spreadText(odds, awayAbbr, homeAbbr)
            // A null or blank result from spreadText hides the spread line completely.
            if (!spread.isNullOrBlank()) {
                Text("Spread   $spread", color = Amber, style = MaterialTheme.typography.labelMedium)
            }
            odds.overUnder?.takeIf { it.isNotBlank() }?.let { total ->
                Text("Total   O/U $total", color = Amber, style = MaterialTheme.typography.labelMedium)
            }
        }
    }

    private fun spreadText(
        odds: GameOdds,
        awayAbbr: String,
        homeAbbr: String,
    ): String? {
        // Only when both per-side spreads are absent does it fall back, first to favoriteSpread
        // and then to the free-text details, returning null if both are empty.
        if (odds.awaySpread.isNullOrBlank() && odds.homeSpread.isNullOrBlank()) {
            val favoriteSpread = odds.favoriteSpread(awayAbbr, homeAbbr)
            if (favoriteSpread != null) return favoriteSpread
            val details = odds.details
            return if (details.isNullOrBlank()) null else details
        }
        // A blank side is dropped. With away "+3.5", home "-3.5" and abbreviations BOS and NYY,
        // the result is "BOS +3.5   ·   NYY -3.5". With only the home value it is "NYY -3.5".
        val away = odds.awaySpread?.takeIf { it.isNotBlank() }?.let { "$awayAbbr $it" }
        val home = odds.homeSpread?.takeIf { it.isNotBlank() }?.let { "$homeAbbr $it" }
        return listOfNotNull(away, home).joinToString("   ·   ")
    }

    @Composable
    private fun OddsTeamCell(
        abbreviation: String,
        moneyLine: String?,
        favorite: Boolean,
        modifier: Modifier = Modifier,
        emphasized: Boolean = false,
    ) {
        // The favorite is marked three ways: color, a star prefix and bold weight.
        val color = if (favorite) {
            Indigo
        } else {
            Ink
        }
        val label =
            buildString {
                if (favorite) append("★ ")
                append(abbreviation)
                // A null money line leaves the abbreviation alone, and an empty abbreviation still
                // keeps the star.
                if (moneyLine != null) append("  $moneyLine")
            }
        // A single line with ellipsis keeps long labels from wrapping and pushing the two cells
        // out of line.
        Text(
            text = label,
            modifier = modifier,
            color = color,
            fontWeight = if (favorite) FontWeight.Bold else FontWeight.Normal,
            textAlign = if (emphasized) TextAlign.End else TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall,
        )
    }
