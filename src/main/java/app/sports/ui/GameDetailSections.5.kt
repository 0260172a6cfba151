package app.sports.ui

import com.bririro.app.R
import androidx.compose.ui.res.stringResource
import com.bririro.domain.model.sports.ScoringPlay
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import app.ui.theme.AppGaps
import app.ui.theme.SettingsDividerSpacing
import app.ui.theme.ThemeColors
import com.bririro.domain.model.sports.GameSummary
import com.bririro.domain.model.sports.GoalEvent
import com.bririro.domain.model.sports.GoalSide
import com.bririro.domain.model.sports.ShootoutAttempt

/**
 * Game detail sections: goal rows, the goals list with half-time / full-time
 * scores and the penalty shootout, and the header team cells.
 */
internal object GameDetailSections {
    /** [LineScoreRow] under the name the theme's restart lambda (app/ui/theme/ComposableContentLambda.java) calls. */
    @JvmStatic
    @Composable
    fun lineScoreRow(team: com.bririro.domain.model.sports.SummaryTeam, periods: Int, showColors: Boolean) = LineScoreRow(team, periods, showColors)

    /** The scoring plays section over [plays] (the summary's scoring plays, or the plays a caller picked). */
    @JvmStatic
    @Composable
    fun ScoringPlays(summary: GameSummary, plays: List<ScoringPlay>) = PlaysSection(stringResource(R.string.sports_scoring_plays), plays)

    /** The play-by-play section: [plays] in order, each with its running score and period. */
    @JvmStatic
    @Composable
    fun PlayByPlay(summary: GameSummary, plays: List<ScoringPlay>) = PlaysSection(stringResource(R.string.sports_play_by_play), plays)

    /** [drawCrossLines] (a base's dot) with its colours packed, as the compiled bases diamond (LiveBasesOrProgramQuery) calls it. */
    @JvmStatic
    fun drawCrossLines(
        scope: androidx.compose.ui.graphics.drawscope.DrawScope,
        activeColor: Long,
        crossLen: Float,
        outlineColor: Long,
        stroke: androidx.compose.ui.graphics.drawscope.Stroke,
        center: androidx.compose.ui.geometry.Offset,
        active: Boolean,
    ) = scope.drawCrossLines(Color(activeColor.toULong()), crossLen, Color(outlineColor.toULong()), stroke, center, active)

    /** The standings row under the static name the compiled StandingsAction calls. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    @JvmName("StandingRow")
    internal fun standingRowAt(standing: com.bririro.domain.model.sports.TeamStanding, position: Int, showPoints: Boolean, highlighted: Boolean) =
        StandingRow(standing, position, showPoints, highlighted)

    /** [CellText] under the static name the compiled badge lambda (app/guide/GuideBadgeContent.java, kind 1) calls; [color] packed. */
    @JvmStatic
    @Composable
    fun cellText(text: String, color: Long, bold: Boolean = false) = CellText(text, Color(color.toULong()), bold)

    /** The game detail's action button (SportsGameLambda, kind 1): the dialog button, focused through [focusRequester]. */
    @JvmStatic
    @Composable
    fun GameActionButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier, focusRequester: androidx.compose.ui.focus.FocusRequester? = null) =
        DialogButton(label, onClick, modifier, focusRequester)

    /**
     * Away and home labels differ only in text colour, primary for away and secondary for home.
     */
    private val awayColor: Color = AppColors.textPrimary
    private val homeColor: Color = AppColors.textSecondary

    @Composable
    internal fun sectionLabel(text: String) {
        Text(
            text,
            style = MaterialTheme.typography.labelMedium,
            color = AppColors.textMuted,
            fontWeight = FontWeight.SemiBold
        )
        HorizontalDivider(modifier = Modifier.fillMaxWidth())
    }

    @Composable
    internal fun goalsSection(summary: GameSummary) {
        // Shootout attempts are listed separately below.
        val goals = summary.goals.filter { !it.penaltyShootout }

        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            sectionLabel("Goals")
            goals.forEach { goal ->
                goalRow(goal)
            }

            // Half-time / full-time score — shown once a match is finished.
            val status = summary.statusDetail.orEmpty()
            // The final check is a case-insensitive substring match on the status text, so any
            // status containing "FT", "Full" or "Final" counts; a null status never matches.
            val isFinal = status.contains("FT", ignoreCase = true) ||
                status.contains("Full", ignoreCase = true) ||
                status.contains("Final", ignoreCase = true)
            val full = summary.fullTimeScore
            val half = summary.halfTimeScore
            // Half-time is optional and only prefixes the line; without a full-time score nothing
            // is shown, even for a finished match.
            if (isFinal && full != null) {
                val parts = buildList {
                    // Scores are written away first, then home, matching the shootout line and the
                    // away/home order used elsewhere here.
                    if (half != null) add("Half-time: ${half.away}–${half.home}")
                    add("Full-time: ${full.away}–${full.home}")
                }
                Text(
                    parts
                        .joinToString("  ·  "),
                    style = MaterialTheme.typography.labelMedium,
                    color = AppColors.textMuted
                )
            }

            // Penalty shootout: result line and the individual attempts.
            if (summary.hasShootout) {
                // Missing teams become empty codes, which later hide the team label in each
                // attempt row.
                val awayCode = summary.away?.abbreviation.orEmpty()
                val homeCode = summary.home?.abbreviation.orEmpty()
                val shootout = summary.shootoutScore
                sectionLabel("Penalty Shootout")
                if (shootout != null) {
                    // A tied or missing shootout score leaves winner null, so only the score line
                    // is shown. With away 4 and home 3 the away code wins.
                    val winner = when {
                        shootout.away > shootout.home -> awayCode
                        shootout.home > shootout.away -> homeCode
                        else -> null
                    }
                    // With codes "AAA" and "BBB" and a shootout of 5–4 this reads "AAA 5–4 BBB".
                    val scoreLine = "$awayCode ${shootout.away}–${shootout.home} $homeCode"
                    // A winning side with a blank abbreviation also drops the "won on penalties"
                    // suffix, because orEmpty turns a missing team into "".
                    val line = if (winner.isNullOrBlank()) scoreLine
                    else "$scoreLine  ·  $winner won on penalties"
                    Text(
                        line,
                        style = MaterialTheme.typography.labelMedium,
                        color = AppColors.textMuted
                    )
                }
                // Attempts are shown even when shootoutScore is null; only the result line depends
                // on it.
                summary.shootout.forEach { attempt ->
                    shootoutRow(attempt, awayCode, homeCode)
                }
            }
        }
    }

    @Composable
    private fun shootoutRow(attempt: ShootoutAttempt, awayAbbrev: String, homeAbbrev: String) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(SettingsDividerSpacing.itemGap),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Scored or missed marker.
            Text(
                if (attempt.scored) "⚽" else "✗",
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                attempt.taker ?: "—",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.labelMedium,
                color = if (attempt.scored) AppColors.textPrimary
                else AppColors.textMuted,
                fontWeight = if (attempt.scored) FontWeight.SemiBold else FontWeight.Normal,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // An attempt with no side, or whose side maps to a blank abbreviation, shows no team
            // label.
            val team = when (attempt.side) {
                GoalSide.HOME -> homeAbbrev
                GoalSide.AWAY -> awayAbbrev
                null -> null
            }
            if (!team.isNullOrBlank()) {
                Text(
                    team,
                    style = MaterialTheme.typography.labelMedium,
                    color = AppColors.textMuted,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    @Composable
    private fun goalRow(goal: GoalEvent) {
        // Goals with no side fall back to the muted colour; that colour only affects the team
        // label.
        val sideColor = when (goal.side) {
            GoalSide.HOME -> homeColor
            GoalSide.AWAY -> awayColor
            null -> AppColors.textMuted
        }
        // The time label tries clockLabel first, then the minute as e.g. "67'", then "PEN" for
        // shootout goals, else an empty string, so the fixed-width cell stays aligned.
        val time = goal.clockLabel
            ?: goal.minute?.let { "$it'" }
            ?: if (goal.penaltyShootout) "PEN" else ""
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(SettingsDividerSpacing.itemGap),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("⚽", style = MaterialTheme.typography.bodyMedium)
            Text(
                time,
                modifier = Modifier.width(48.dp),
                style = MaterialTheme.typography.labelMedium,
                color = AppColors.textSecondary,
                textAlign = TextAlign.End
            )
            Text(
                goal.scorer ?: "Goal",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium,
                color = AppColors.textPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The non-null assertion holds because isNullOrBlank has just ruled out null.
            if (!goal.teamAbbrev.isNullOrBlank()) {
                Text(
                    goal.teamAbbrev!!,
                    style = MaterialTheme.typography.labelMedium,
                    color = sideColor,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    /**
     * Header team block. With [onClick] it is wrapped in a focusable surface
     * that has a rounded focus border; otherwise the content is drawn directly.
     */
    @Composable
    private fun headerTeam(
        teamName: String,
        teamCode: String,
        logoUrl: String,
        primaryColor: String,
        homeAway: String,
        modifier: Modifier = Modifier,
        selected: Boolean = false,
        onClick: (() -> Unit)? = null
    ) {
        // Only a clickable header gets padding inside its surface; the caller's modifier goes on
        // the surface instead, so layout sizing applies to the outer focusable area.
        if (onClick != null) {
            Surface(
                onClick = onClick,
                modifier = modifier,
                shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(10.dp)),
                colors = ClickableSurfaceDefaults.colors(
                    containerColor = Color.Transparent,
                    focusedContainerColor = AppColors.focusedSurface
                ),
                scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
                border = ClickableSurfaceDefaults.border(
                    focusedBorder = AppGaps.focusBorder(RoundedCornerShape(10.dp), ThemeColors.focus)
                )
            ) {
                headerTeamContent(
                    teamName = teamName,
                    teamCode = teamCode,
                    logoUrl = logoUrl,
                    primaryColor = primaryColor,
                    homeAway = homeAway,
                    selected = selected,
                    modifier = Modifier.padding(6.dp)
                )
            }
        } else {
            headerTeamContent(
                teamName = teamName,
                teamCode = teamCode,
                logoUrl = logoUrl,
                primaryColor = primaryColor,
                homeAway = homeAway,
                selected = selected,
                modifier = modifier
            )
        }
    }

    /** A team of the game's header in its box (the given DeferredScreenCall, variant 2): [headerTeamContent]'s block. */
    @JvmStatic
    @Composable
    fun headerTeamSection(
        teamName: String,
        teamCode: String,
        logoUrl: String,
        primaryColor: String,
        homeAway: String,
        selected: Boolean,
        scope: androidx.compose.foundation.layout.BoxScope,
    ): Any {
        headerTeamContent(teamName, teamCode, logoUrl, primaryColor, homeAway, selected)
        return Unit
    }

    @Composable
    private fun headerTeamContent(
        teamName: String,
        teamCode: String,
        logoUrl: String,
        primaryColor: String,
        homeAway: String,
        selected: Boolean,
        modifier: Modifier = Modifier
    ) {
        Column(modifier = modifier) {
            Text(
                text = teamName,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = teamCode.ifBlank { homeAway.uppercase() },
                style = MaterialTheme.typography.labelMedium,
                color = AppColors.textMuted,
                maxLines = 1
            )
        }
    }

    /** The odds section in the compiled form its restart lambda (app.ui.compose.ScreenContentLambda2) calls. */
    @JvmStatic
    @Composable
    fun oddsSection(summary: GameSummary, odds: com.bririro.domain.model.sports.GameOdds, preGame: Boolean = false) = OddsSection(summary, odds, preGame)

    // The detail's sections one by one over a summary, as the compiled SummaryAction calls them (a section without
    // data shows nothing).

    /** The teams and the status: away name and score, home score and name, the status line under them. */
    @JvmStatic
    @Composable
    fun Header(summary: GameSummary) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                listOfNotNull(summary.away?.displayName, summary.home?.displayName).joinToString("  @  "),
                color = AppColors.textPrimary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            summary.statusDetail?.let { Text(it, color = AppColors.textMuted, style = MaterialTheme.typography.labelMedium) }
        }
    }

    /** The score: away abbreviation and score, then home score and abbreviation. */
    @JvmStatic
    @Composable
    fun ScoreCard(summary: GameSummary) {
        val away = summary.away
        val home = summary.home
        if (away?.score == null && home?.score == null) return
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            Text("${away?.abbreviation.orEmpty()} ${away?.score ?: "–"}", color = awayColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
            Text("  –  ", color = AppColors.textMuted, style = MaterialTheme.typography.headlineSmall)
            Text("${home?.score ?: "–"} ${home?.abbreviation.orEmpty()}", color = homeColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        }
    }

    /** The score by period, when at least one period was played. */
    @JvmStatic
    @Composable
    fun LineScore(summary: GameSummary) {
        if (summary.periodCount > 0) LineScoreTable(summary)
    }

    /** The game's leaders per team. */
    @JvmStatic
    @Composable
    fun Leaders(summary: GameSummary) {
        if (summary.leaders.isNotEmpty()) LeadersSection(summary)
    }

    /** The teams' stats side by side. */
    @JvmStatic
    @Composable
    fun TeamStats(summary: GameSummary) {
        if (summary.stats.isNotEmpty()) TeamStatsTable(summary)
    }

    /** The channels that carry the game. */
    @JvmStatic
    @Composable
    fun Broadcasts(summary: GameSummary) = labelledLines("TV", summary.broadcasts.joinToString(", ").takeIf { it.isNotBlank() }?.let(::listOf).orEmpty())

    /** Where the game is played. */
    @JvmStatic
    @Composable
    fun Venue(summary: GameSummary) = labelledLines("Venue", listOfNotNull(summary.venue?.takeIf { it.isNotBlank() }))

    /** The summary's odds, when it has any. */
    @JvmStatic
    @Composable
    fun Odds(summary: GameSummary) {
        summary.odds?.takeIf { it.hasData }?.let { OddsSection(summary, it, false) }
    }

    /** The teams' injury report. */
    @JvmStatic
    @Composable
    fun Injuries(summary: GameSummary) = labelledLines("Injuries", summary.injuries)

    /** The weather at the venue. */
    @JvmStatic
    @Composable
    fun Weather(summary: GameSummary) = labelledLines("Weather", listOfNotNull(summary.weather))

    /** The game's officials. */
    @JvmStatic
    @Composable
    fun Officials(summary: GameSummary) = labelledLines("Officials", summary.officials)

    /** A section of plain lines under [label]; nothing when there are none. */
    @Composable
    private fun labelledLines(label: String, lines: List<String>) {
        if (lines.isEmpty()) return
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            sectionLabel(label)
            lines.forEach { Text(it, color = AppColors.textPrimary, style = MaterialTheme.typography.labelMedium) }
        }
    }

    /**
     * The game's detail in its box (the given app/multiview TernaryAction, kind 2): [GameDetailDialog] over [state],
     * with no team detail open.
     */
    @JvmStatic
    fun gameDetailSection(
        state: GameDetailState,
        onTeamClick: (String, String, String?) -> Unit,
        showScores: Boolean,
        onShowStandings: () -> Unit,
        onShowFantasy: () -> Unit,
        showFantasy: Boolean,
        onDismiss: () -> Unit,
        onRetry: () -> Unit,
        onOpen: (com.bririro.domain.model.Channel) -> Unit,
        onSetReminder: () -> Unit,
        scope: androidx.compose.foundation.layout.BoxScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ): Any {
        val body: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit = {
            GameDetailDialog(state, onDismiss, onRetry, onOpen, onTeamClick, onSetReminder, showScores, onShowStandings, onShowFantasy, showFantasy, null, {}, {})
        }
        compiledBody<Function3<androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.Composer, Int, Unit>>(body).invoke(scope, composer, changed)
        return Unit
    }

    /** A composable lambda as its compiled function: a plain cast (Kotlin's `as` to a function type checks the arity its first interface gives). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> compiledBody(body: Any): T = body as T

    // settingsC
    /** A section's title of the game detail (app/ui/sync/DispatchFunction2, arity 11): [sectionLabel]. */
    @JvmStatic
    @JvmName("sectionLabel")
    @Composable
    fun sectionLabelForm(text: String) = sectionLabel(text)

    /**
     * The game detail dialog's button row in its FlowRow (the given app/ui/settings/ChannelPlaybackLambda, arity 1):
     * Retry while an error stands with no summary, Fantasy when [showFantasy], Get notified, Open stream when
     * [canWatch] a [watchChannel], Close; the same buttons as [GameDetailDialog] draws.
     */
    @JvmStatic
    fun gameDetailDialog(
        state: GameDetailState,
        onRetry: () -> Unit,
        showFantasy: Boolean,
        onShowFantasy: () -> Unit,
        onSetReminder: () -> Unit,
        notifyFocusRequester: androidx.compose.ui.focus.FocusRequester,
        canWatch: Boolean,
        watchChannel: com.bririro.domain.model.Channel?,
        onOpen: (com.bririro.domain.model.Channel) -> Unit,
        watchFocusRequester: androidx.compose.ui.focus.FocusRequester,
        onDismiss: () -> Unit,
        closeFocusRequester: androidx.compose.ui.focus.FocusRequester,
        scope: androidx.compose.foundation.layout.FlowRowScope,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ): Any {
        val body: @Composable androidx.compose.foundation.layout.FlowRowScope.() -> Unit = {
            if (state.errorMessage != null && state.summary == null) {
                DialogButton(label = androidx.compose.ui.res.stringResource(com.bririro.app.R.string.common_retry), onClick = onRetry)
            }
            if (showFantasy) {
                DialogButton(label = "🏈  Fantasy", onClick = { onShowFantasy() })
            }
            DialogButton(label = androidx.compose.ui.res.stringResource(com.bririro.app.R.string.sports_get_notified), focusRequester = notifyFocusRequester, onClick = onSetReminder)
            if (canWatch && watchChannel != null) {
                DialogButton(label = androidx.compose.ui.res.stringResource(com.bririro.app.R.string.sports_open_stream), focusRequester = watchFocusRequester, onClick = { onOpen(watchChannel) })
            }
            DialogButton(label = androidx.compose.ui.res.stringResource(com.bririro.app.R.string.common_close), focusRequester = closeFocusRequester, onClick = onDismiss)
        }
        compiledBody<Function3<androidx.compose.foundation.layout.FlowRowScope, androidx.compose.runtime.Composer, Int, Unit>>(body).invoke(scope, composer, changed)
        return Unit
    }

    // playE
    /**
     * A team's text block in the game header ([HeaderTeamContent]: logo, name, record and detail, subtitle) under the
     * static name its restart lambda (the given app/multiview/SportsPreviewLambda, kind 2) calls.
     */
    @JvmStatic
    @Composable
    fun detailTextBlock(
        name: String,
        logoUrl: String?,
        record: String?,
        subtitle: String?,
        detail: String?,
        alignEnd: Boolean,
        modifier: Modifier = Modifier,
    ) = HeaderTeamContent(name, logoUrl, record, subtitle, detail, alignEnd, modifier)
}
