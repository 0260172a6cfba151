/*
 * Renders a game's stats as one lazy list, hosted either in a Material modal bottom sheet or, on a
 * TV device, in a centered panel over a dark scrim. The list always opens with the header item. It
 * then shows either a live placeholder (when isLive) or only those summary sections whose data is
 * present, and it ends with odds whenever the summary carries them. Every section is a rounded
 * card from StatsSection, filled by row helpers such as KeyValueRow, LineScore and PlainLine. The
 * public wrappers near the end expose these private pieces under fixed names, taking their scope
 * as a parameter and returning Unit as Any.
 */
@file:JvmName("GameStatsSheetUi")

package app.sports.redzone

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.device.rememberIsTelevisionDevice
import app.fantasy.ui.ThreeArgComposableRouter
import app.fantasy.ui2.FantasyButton
import app.fantasy.ui2.FantasySectionLabel
import app.fantasy.ui2.silentClickable
import app.sports.ui.LiveRevealChip
import app.ui.theme.AppColors
import app.ui.theme.SettingsDividerSpacing
import app.ui.theme.SpringEntrance
import app.ui.theme.TextStyleOverrides
import com.bririro.domain.model.sports.GameOdds
import com.bririro.domain.model.sports.GameSummary
import com.bririro.domain.model.sports.GoalSide
import com.bririro.domain.model.sports.LeaderStat
import com.bririro.domain.model.sports.ScoringPlay
import com.bririro.domain.model.sports.SportsGame
import com.bririro.domain.model.sports.SummaryTeam
import com.bririro.domain.model.sports.TeamLeaders
import com.bririro.domain.model.sports.TeamStatComparison

/**
 * Sheet with the selected game's header, summary sections and odds. On TV it is
 * shown as a centered panel over a dimmed scrim instead of a bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameStatsSheet(
    game: SportsGame,
    summary: GameSummary?,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    isLive: Boolean = false,
    onFavorite: () -> Unit = {},
) {
    // The TV check picks the host; both branches render the same StatsContent, so list changes
    // apply to both.
    val isTv = rememberIsTelevisionDevice()
    if (isTv) {
        // The TV panel is a plain Box rather than a sheet, so nothing else turns Back into a
        // dismissal; this handler does, for as long as the panel is composed.
        BackHandler(enabled = true, onBack = onDismiss)
        // The full-screen scrim is black at 62% opacity, and a tap anywhere on it dismisses.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.62f))
                .silentClickable(onDismiss),
            contentAlignment = Alignment.Center,
        ) {
            SpringEntrance {
                // The panel is at most 820dp wide and 90% of the available height, centered by the
                // outer Box. Clip and background come after the padding, so the rounded card sits
                // inset from the panel's edges.
                Box(
                    modifier = Modifier
                        .widthIn(max = 820.dp)
                        .fillMaxHeight(0.9f)
                        .padding(SettingsDividerSpacing.contentEdge)
                        .clip(RoundedCornerShape(20.dp))
                        .background(AppColors.Mist)
                        // Swallows taps so only the scrim around the panel dismisses it.
                        .silentClickable {},
                ) {
                StatsContent(game, summary, onDismiss, isLive, onFavorite)
                }
            }
        }
    } else {
        // Passing false leaves partial expansion enabled, so the sheet can rest half open before
        // being dragged up.
        val sheetState = rememberModalBottomSheetState(false)
        // ModalBottomSheet routes swipe-down, scrim taps and Back to onDismissRequest, which is
        // why this branch needs no BackHandler.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppColors.Mist,
            content = {
                StatsContent(game, summary, onDismiss, isLive, onFavorite)
            },
        )
    }
}

/**
 * Builds the list shared by both hosts; onDismiss goes only to the header item, and onFavorite
 * only to the live item.
 */
@Composable
private fun StatsContent(
    game: SportsGame,
    summary: GameSummary?,
    onDismiss: () -> Unit,
    isLive: Boolean,
    onFavorite: () -> Unit,
) {
    // Content padding gives 20dp on each side, and the spacing puts 14dp between consecutive
    // cards.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = 20.dp,
            top = SettingsDividerSpacing.contentTop,
            end = 20.dp,
            bottom = SettingsDividerSpacing.contentEdge,
        ),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // Each item has a fixed string key, so when sections appear or vanish as the summary
        // changes, the remaining items keep their identity and state.
        item(key = "header", content = ThreeArgComposableRouter(onDismiss, game, summary, isLive, 8))

        // When live, the summary sections are skipped entirely; the list is just the header, the
        // live item and, further down, odds if present.
        if (isLive) {
            item(key = "live", content = ActionContent(1, onFavorite))
        } else {
            val summaryData = summary
            // Each section is added only when its data exists and is non-empty; a null summary
            // fails every one of these checks, leaving only header and odds.
            if (summaryData?.situationLines?.isNotEmpty() == true) {
                item(key = "situation", content = SportsSummaryContent(summaryData, 1))
            }

            // A null summary turns into 0 here and fails the test, so the !! on the next line
            // cannot throw.
            if ((summaryData?.periodCount ?: 0) > 0) {
                item(key = "scoreByPeriod", content = SportsSummaryContent(summaryData!!, 2))
            }

            if (summaryData?.leaders?.isNotEmpty() == true) {
                item(key = "leaders", content = SportsSummaryContent(summaryData, 3))
            }

            if (summaryData?.stats?.isNotEmpty() == true) {
                item(key = "teamStats", content = SportsSummaryContent(summaryData, 4))
            }

            if (summaryData?.scoringPlays?.isNotEmpty() == true) {
                item(key = "scoring", content = SportsSummaryContent(summaryData, 5))
            }
        }

        // Odds sit outside the isLive branch, so they are the last item whether the game is live
        // or not.
        summary?.odds?.let { odds: GameOdds ->
            item(key = "odds", content = GameOddsContent(odds, summary, 0))
        }
    }
}

/**
 * Wraps a titled section in a 14dp-rounded surface card with 14dp inner padding; the content
 * lambda runs in the Column's scope, which the row functions below receive as their scope
 * argument.
 */
@Composable
private fun StatsSection(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.Surface)
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(SettingsDividerSpacing.sectionGap),
    ) {
        FantasySectionLabel(text = title)
        content()
    }
}

@Composable
private fun KeyValueRow(label: String, value: String) {
    // The label and value split the width by weight, 1 to 1.6, so the label gets about 38% and the
    // value about 62%.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.labelMedium,
            color = AppColors.Ivory,
            modifier = Modifier.weight(1f),
        )
        // Only the value is capped, at two lines with an ellipsis; a long label wraps without
        // limit.
        Text(
            text = value,
            style = MaterialTheme.typography.labelMedium,
            color = AppColors.Mint,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.weight(1.6f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

/**
 * Used for each situation line, with no size limit or truncation.
 */
@Composable
private fun PlainLine(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.bodyMedium,
        color = AppColors.Mint,
    )
}

/**
 * Draws a grid: a header row of period numbers plus T, then one row per team, with every row built
 * from the same column widths.
 */
@Composable
private fun LineScore(summary: GameSummary) {
    val periodCount = summary.periodCount
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // One shared column structure for every row so abbreviations, period
        // figures and totals line up vertically across the whole chart.
        Row(modifier = Modifier.fillMaxWidth()) {
            // This blank 56dp matches the abbreviation column in LineScoreRow, and the 40dp T
            // column below matches its total column.
            Spacer(Modifier.width(56.dp))
            // Period headers count from 1 while LineScoreRow indexes from 0, so both produce
            // periodCount equal-weight cells. With 4 periods the header reads 1 2 3 4 T.
            for (i in 1..periodCount) {
                Text(
                    text = "$i",
                    style = MaterialTheme.typography.labelSmall,
                    color = AppColors.Ivory,
                    modifier = Modifier.weight(1f),
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                )
            }
            Text(
                text = "T",
                style = MaterialTheme.typography.labelSmall,
                color = AppColors.Ivory,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.width(40.dp),
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            )
        }
        // The away row is drawn first, then home; a team that is null is left out, leaving only
        // the header and the other row.
        listOfNotNull(summary.away, summary.home).forEach { team ->
            LineScoreRow(team, periodCount)
        }
    }
}

/**
 * Draws one team's row, taking periodCount from the caller so it matches the header's column
 * count.
 */
@Composable
private fun LineScoreRow(team: SummaryTeam, periodCount: Int) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = team.abbreviation,
            style = MaterialTheme.typography.labelMedium,
            color = AppColors.Azure,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.width(56.dp),
            maxLines = 1,
        )
        // A team with fewer line scores than periods shows - in the missing cells. For example,
        // lineScores 7 and 3 with 4 periods gives 7 3 - -.
        for (i in 0 until periodCount) {
            Text(
                text = team.lineScores.getOrNull(i) ?: "-",
                style = TextStyleOverrides.tabularNumbers(MaterialTheme.typography.labelMedium),
                color = AppColors.Mint,
                modifier = Modifier.weight(1f),
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            )
        }
        // The total column shows the team's score, or - when the score is null.
        Text(
            text = team.score ?: "-",
            style = TextStyleOverrides.tabularNumbers(MaterialTheme.typography.labelMedium),
            color = AppColors.Azure,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.width(40.dp),
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
        )
    }
}

/** The sheet's content in the compiled form its content lambda (app.pin.ComposableLambdaWrapper, kind 2) calls. */
object GameStatsSheetBody {
    /**
     * Holds StatsContent as a function value with the same five parameters, so sheetBody can
     * invoke it with a composer and changed flags it receives from its caller.
     */
    private val body: @Composable (SportsGame, GameSummary?, () -> Unit, Boolean, () -> Unit) -> Unit =
        { game, summary, onDismiss, isLive, onFavorite -> StatsContent(game, summary, onDismiss, isLive, onFavorite) }

    /** [StatsContent] with the caller's composer and changed flags last. */
    fun sheetBody(game: SportsGame, summary: GameSummary?, onDismiss: () -> Unit, isLive: Boolean, onFavorite: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (body as (SportsGame, GameSummary?, () -> Unit, Boolean, () -> Unit, androidx.compose.runtime.Composer, Int) -> Unit)(game, summary, onDismiss, isLive, onFavorite, composer, changed)
    }
}

/**
 * A summary's stats alone, as the compiled SummaryAction's last case calls the sheet: the detail's sections over
 * [summary] in a column, for a game whose card is not at hand.
 */
@Composable
fun GameStatsSheet(summary: GameSummary) {
    // This overload draws only from the summary: a padded, non-lazy Column that calls the
    // GameDetailSections pieces in this fixed order, with no header item, Close button or
    // dismissal.
    Column(
        modifier = Modifier.fillMaxWidth().background(AppColors.Mist).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        app.sports.ui.GameDetailSections.Header(summary)
        app.sports.ui.GameDetailSections.ScoreCard(summary)
        app.sports.ui.GameDetailSections.LineScore(summary)
        app.sports.ui.GameDetailSections.Leaders(summary)
        app.sports.ui.GameDetailSections.TeamStats(summary)
        app.sports.ui.GameDetailSections.Odds(summary)
        app.sports.ui.GameDetailSections.Venue(summary)
    }
}

/** The sheet's content in its column (the player's SportsGameLambda, kind 1: the bottom sheet's content). */
@Composable
fun sheetContent(game: SportsGame, summary: GameSummary?, onDismiss: () -> Unit, isLive: Boolean, onFavorite: () -> Unit, scope: ColumnScope): Any {
    // Delegates to the same list StatsContent builds, then returns Unit as Any to fit the declared
    // return type.
    StatsContent(game, summary, onDismiss, isLive, onFavorite)
    return Unit
}

/** The game's stats list under the name its compiled restart lambda (app.ui.settings.SportsGameContentLambda) calls. */
@Composable
fun statsContent(game: SportsGame, summary: GameSummary?, onDismiss: () -> Unit, isLive: Boolean, onFavorite: () -> Unit) =
    StatsContent(game, summary, onDismiss, isLive, onFavorite)

/** A team's line of the line score under the name its compiled restart lambda (app.ui.settings.ComposableContentLambda) calls. */
@Composable
fun showLineScoreRow(team: SummaryTeam, periodCount: Int) = LineScoreRow(team, periodCount)

/**
 * The sheet's header (its list's first item; the compiled list builder GameDetailActions adds it through
 * ThreeArgComposableRouter, kind 8): the game's name over its league, status (not while [isLive]) and venue, and Close
 * ([onDismiss]).
 */
@Composable
fun headerItem(onDismiss: () -> Unit, game: SportsGame, summary: GameSummary?, isLive: Boolean, scope: LazyItemScope): Any {
    // The title column takes all width left over by the Close button, so a long name is ellipsized
    // instead of pushing the button off the row.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = game.shortName,
                style = MaterialTheme.typography.titleLarge,
                color = AppColors.Azure,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Nulls are dropped before joining. League "L", status "Final" and no venue give "L ·
            // Final"; while live, the status is null, so the same game shows "L".
            Text(
                text = listOf(
                    game.league.displayName,
                    if (!isLive) {
                        // The summary's status detail wins over the game's own status detail,
                        // which is used only when the summary or its detail is missing.
                        summary?.statusDetail ?: game.status.detail
                    } else null,
                    summary?.venue,
                ).filterNotNull().joinToString(" · "),
                style = MaterialTheme.typography.labelMedium,
                color = AppColors.Ivory,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The Close button calls onDismiss, the same callback the scrim, Back and the sheet use.
        FantasyButton("Close", false, onDismiss)
    }
    return Unit
}


/** The live placeholder's text and reveal chip ([onClick]; ActionContent, kind 0). */
@Composable
fun liveRevealSection(onClick: () -> Unit, scope: ColumnScope): Any {
    Text(
        text = "Score, clock and plays are hidden so the stats can't run ahead of your stream.",
        style = MaterialTheme.typography.labelMedium,
        color = AppColors.Ivory,
    )
    // On the live placeholder, the chip calls `onClick`.
    LiveRevealChip(onReveal = onClick)
    return Unit
}

/** The stats list's live item (ActionContent, kind 1): the placeholder in its section. */
@Composable
fun liveItem(onClick: () -> Unit, scope: LazyItemScope): Any {
    // Inside StatsSection's lambda, this is the Column's scope, which liveRevealSection takes as
    // its scope argument.
    StatsSection(title = "LIVE") { liveRevealSection(onClick, this) }
    return Unit
}

/** The live situation's lines (SportsSummaryContent, the default kind). */
@Composable
fun situationRows(summary: GameSummary, scope: ColumnScope): Any {
    // Draws one PlainLine per situation line, in list order.
    summary.situationLines.forEach { PlainLine(it) }
    return Unit
}

/** The live situation item (SportsSummaryContent, kind 1). */
@Composable
fun situationItem(summary: GameSummary, scope: LazyItemScope): Any {
    // Titles the situation card "LIVE NOW"; StatsContent adds this section only when not live and
    // the lines are non-empty.
    StatsSection(title = "LIVE NOW") { situationRows(summary, this) }
    return Unit
}

/** The score by period (SportsSummaryContent, kind 7). */
@Composable
fun periodScoreSection(summary: GameSummary, scope: ColumnScope): Any {
    // Draws the line score grid inside the card; StatsContent adds this section only when
    // periodCount is above zero, so the grid always has at least one period column.
    LineScore(summary)
    return Unit
}

/** The score-by-period item (SportsSummaryContent, kind 2). */
@Composable
fun periodScoreItem(summary: GameSummary, scope: LazyItemScope): Any {
    StatsSection(title = "SCORE BY PERIOD") { periodScoreSection(summary, this) }
    return Unit
}

/** The leaders' rows (SportsSummaryContent, kind 6). */
@Composable
fun leadersRows(summary: GameSummary, scope: ColumnScope): Any {
    // Each team gets a bold amber heading, followed by one KeyValueRow per leader, in list order.
    summary.leaders.forEach { team: TeamLeaders ->
        Text(
            text = team.abbreviation ?: if (team.side == GoalSide.AWAY) "Away" else "Home",
            style = MaterialTheme.typography.labelMedium,
            color = AppColors.Amber,
            fontWeight = FontWeight.Bold,
        )
        // Each leader row pairs the category with "name — stat line". For example, category
        // "Passing" with player P and line "250 YDS" gives "P — 250 YDS".
        team.leaders.forEach { leader: LeaderStat ->
            KeyValueRow(leader.category, "${leader.playerName} — ${leader.statLine}")
        }
    }
    return Unit
}

/** The leaders item (SportsSummaryContent, kind 3). */
@Composable
fun leadersItem(summary: GameSummary, scope: LazyItemScope): Any {
    StatsSection(title = "LEADERS") { leadersRows(summary, this) }
    return Unit
}

/** The team stats' rows (SportsSummaryContent, kind 8). */
@Composable
fun teamStatsRows(summary: GameSummary, scope: ColumnScope): Any {
    // Each stat is one row: away value on the left, label centered, home value on the right,
    // matching the away-then-home order of the line score.
    summary.stats.forEach { stat: TeamStatComparison ->
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The two value columns are a fixed 72dp each, so labels stay centered even when
            // values differ in length; a long value wraps rather than widening its column.
            Text(
                text = stat.awayValue,
                style = MaterialTheme.typography.labelLarge,
                color = AppColors.Azure,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.width(72.dp),
            )
            Text(
                text = stat.label,
                style = MaterialTheme.typography.labelMedium,
                color = AppColors.Ivory,
                modifier = Modifier.weight(1f),
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The home value is end-aligned so it sits against the card's right edge.
            Text(
                text = stat.homeValue,
                style = MaterialTheme.typography.labelLarge,
                color = AppColors.Azure,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.width(72.dp),
                textAlign = androidx.compose.ui.text.style.TextAlign.End,
            )
        }
    }
    return Unit
}

/** The team stats item (SportsSummaryContent, kind 4). */
@Composable
fun teamStatsItem(summary: GameSummary, scope: LazyItemScope): Any {
    StatsSection(title = "TEAM STATS") { teamStatsRows(summary, this) }
    return Unit
}

/** The scoring plays' rows (SportsSummaryContent, kind 0). */
@Composable
fun scoringPlaysRows(summary: GameSummary, scope: ColumnScope): Any {
    // Reverse order, capped at 12 plays.
    summary.scoringPlays.asReversed().take(12).forEach { play: ScoringPlay ->
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Rows come from the last 12 list entries, last first; with 15 plays, entries 14 down
            // to 3 appear. Each row leads with the team abbreviation in a 48dp column, or an em
            // dash when it is null.
            Text(
                text = play.teamAbbrev ?: "—",
                style = MaterialTheme.typography.labelMedium,
                color = AppColors.Amber,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.width(48.dp),
            )
            // The play text takes the width between the team column and the score; it is capped at
            // two lines, and the optional period label goes beneath it.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = play.text,
                    style = MaterialTheme.typography.labelMedium,
                    color = AppColors.Mint,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                play.periodLabel?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.labelSmall,
                        color = AppColors.Ivory,
                    )
                }
            }
            // The score appears only when both sides are known, as away–home with an en dash; if
            // either is null, the score cell is left out.
            if (play.awayScore != null && play.homeScore != null) {
                Text(
                    text = "${play.awayScore}–${play.homeScore}",
                    style = TextStyleOverrides.tabularNumbers(MaterialTheme.typography.labelMedium),
                    color = AppColors.Azure,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
    return Unit
}

/** The scoring plays item (SportsSummaryContent, kind 5). */
@Composable
fun scoringPlaysItem(summary: GameSummary, scope: LazyItemScope): Any {
    // Titles the scoring card; StatsContent adds this section only for a non-empty play list.
    StatsSection(title = "SCORING") { scoringPlaysRows(summary, this) }
    return Unit
}

/** The odds' rows (GameOddsContent, kind 1). */
@Composable
fun oddsRows(odds: GameOdds, summary: GameSummary, scope: ColumnScope): Any {
    // Each odds row appears only when its value is non-null, so a sparse GameOdds can yield a card
    // holding just its title.
    odds.provider?.let { KeyValueRow("Book", it) }
    odds.favoriteSpread(summary.away?.abbreviation, summary.home?.abbreviation)
        ?.let { KeyValueRow("Spread", it) }
    odds.overUnder?.let { KeyValueRow("Total", it) }
    // Each side's moneyline is prefixed with the team abbreviation, or "Away"/"Home" when it is
    // missing. A null away abbreviation with +150, and home "H" with -170, gives "Away +150   H
    // -170".
    val away = odds.awayMoneyLine?.let { "${summary.away?.abbreviation ?: "Away"} $it" }
    val home = odds.homeMoneyLine?.let { "${summary.home?.abbreviation ?: "Home"} $it" }
    val line = listOfNotNull(away, home)
    // The two sides are joined with three spaces; when both moneylines are null, no Moneyline row
    // is drawn.
    if (line.isNotEmpty()) KeyValueRow("Moneyline", line.joinToString("   "))
    return Unit
}

/** The odds item (GameOddsContent, kind 0). */
@Composable
fun oddsItem(odds: GameOdds, summary: GameSummary, scope: LazyItemScope): Any {
    // Titles the odds card; StatsContent adds this section whenever the summary's odds are
    // non-null, live or not.
    StatsSection(title = "ODDS") { oddsRows(odds, summary, this) }
    return Unit
}

// settingsC
/** A plain line of the stats sheet (app/ui/sync/DispatchFunction2's other arities): [PlainLine]. */
@Composable
fun showPlainLine(text: String) = PlainLine(text)
