/*
 * Draws the sports screen's TV widgets in Compose: a scrollable grid of game cards, a horizontal
 * bar of league pills, a RedZone entry button and an on/off settings row. Each card goes from
 * GameCard to gameCardContent, which stacks a status chip from GameStatusChip, one TeamRow per
 * known team and a one-line odds summary. isTeamWinningGame decides which row is styled as the
 * winner. Focus is reported upward through callbacks, so each card, pill and row only tells its
 * caller when it gained focus. Several public functions forward unchanged to private ones, so
 * other code can call the card, the chip and the team row under those names.
 */
package app.sports.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.fantasy.ui.rememberInstantImageModel
import app.ui.components.StatusPill
import app.ui.theme.AppColors
import app.ui.theme.AppCorners
import app.ui.theme.FocusBorderStyle
import app.ui.theme.FocusBorders
import app.ui.theme.SpacingTokens
import app.ui.theme.tabularNumbers
import coil3.compose.AsyncImage
import com.bririro.domain.model.sports.GameState
import com.bririro.domain.model.sports.GoalSide
import com.bririro.domain.model.sports.SportsGame
import com.bririro.domain.model.sports.SportsTeam

/** The score grid's card under the name the compiled grid items (GameCardList) call. */
object GameCardComposables {
    @JvmStatic
    @Composable
    fun GameCard(
        game: SportsGame,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
        onLongClick: () -> Unit = {},
        onFocusGained: () -> Unit = {},
        hideScores: Boolean = false
    ) = app.sports.ui.GameCard(game, modifier, onClick, onLongClick, onFocusGained, hideScores)
}

/** Single game card in the main score grid. */
@Composable
fun GameCard(
    game: SportsGame,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
    onFocusGained: () -> Unit = {},
    hideScores: Boolean = false
) {
    var isCardFocused by remember { mutableStateOf(false) }

    // The fill and border change only with focus. A focusedScale of 1.0 keeps the card at its
    // size, so focus is shown only by the highlight colour and the strong border.
    Surface(
        onClick = onClick,
        // A long press on the select key acts as a long click, and its release then clicks nothing.
        onLongClick = onLongClick,
        modifier = modifier
            .fillMaxWidth()
            .widthIn(min = 100.dp)
            .onFocusChanged {
                isCardFocused = it.isFocused
                // onFocusGained fires each time the card gains focus, including every return to
                // it, and never when it loses focus.
                if (it.isFocused) onFocusGained()
            },
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(AppCorners.md)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = AppColors.Surface,
            focusedContainerColor = AppColors.SurfaceHighlight
        ),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = FocusBorders.focusBorder(RoundedCornerShape(AppCorners.md), FocusBorderStyle.Strong)
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f)
    ) { gameCardContent(game, hideScores, this) }
}

/** A game card's content (status, teams, odds) in its surface, as the card and its compiled content lambda (ComposeLambdaRouter, kind 3) draw it. */
@Composable
fun gameCardContent(game: SportsGame, hideScores: Boolean, scope: androidx.compose.foundation.layout.BoxScope): Any { run {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = SpacingTokens.xs, top = 9.dp, end = 14.dp, bottom = 9.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // Status row
            GameStatusChip(game, hideScores = hideScores)

            // Teams
            val away = game.away
            // Away is drawn above home. A missing team simply drops its row, so a card can show
            // one team, two teams or neither.
            if (away != null) {
                TeamRow(away, isTeamWinningGame(game, away), hideScore = hideScores)
            }
            val home = game.home
            if (home != null) {
                TeamRow(home, isTeamWinningGame(game, home), hideScore = hideScores)
            }

            // Short name when neither team is known
            if (game.away == null && game.home == null) {
                // The short name is a fallback only when both teams are null. With one team known,
                // only that row appears and the short name is not shown.
                Text(
                    game.shortName,
                    style = MaterialTheme.typography.titleMedium,
                    color = AppColors.TextPrimary
                )
            }

            // Odds are summarised only for games that are not final, and only when odds exist and
            // report hasData. Otherwise the summary is null and no odds line is drawn.
            val oddsSummary = if (!game.isFinal) {
                game.odds?.takeIf { it.hasData }?.let { odds ->
                    val awayAbbr = game.away?.abbreviation
                    val homeAbbr = game.home?.abbreviation
                    // The favourite's abbreviation and money line are both picked by the same
                    // GoalSide. A null favourite leaves both null, which rules out the third
                    // spread fallback and the ML part.
                    val favoriteLabel = when (odds.favorite) {
                        GoalSide.AWAY -> awayAbbr
                        GoalSide.HOME -> homeAbbr
                        null -> null
                    }
                    val favoriteMoneyLine = when (odds.favorite) {
                        GoalSide.AWAY -> odds.awayMoneyLine
                        GoalSide.HOME -> odds.homeMoneyLine
                        null -> null
                    }
                    // The spread text takes the first available of three sources: favoriteSpread,
                    // then non-blank details, then "<abbr> <moneyline>". For example, with no
                    // spread or details, a HOME favourite "KC" and homeMoneyLine "-150", the
                    // spread becomes "KC -150".
                    val spread = odds.favoriteSpread(
                        awayAbbr,
                        homeAbbr
                    ) ?: odds.details?.takeIf { it.isNotBlank() }
                        ?: if (favoriteLabel != null && favoriteMoneyLine != null) {
                            "$favoriteLabel $favoriteMoneyLine"
                        } else {
                            null
                        }
                    val overUnder = odds.overUnder?.takeIf { it.isNotBlank() }?.let { "O/U $it" }
                    // The money line is dropped when the spread text already contains it, so in
                    // the "KC -150" case it is not repeated. With spread "KC -3.5" it adds "ML
                    // -150".
                    val moneyLine = favoriteMoneyLine
                        ?.takeIf { spread?.contains(it) != true }
                        ?.let { "ML $it" }
                    // Missing parts are skipped, giving for example "KC -3.5  ·  O/U 47.5  ·  ML
                    // -150". An empty list joins to a blank string, which takeIf turns into null,
                    // so no empty line is drawn.
                    listOfNotNull(spread, overUnder, moneyLine)
                        .joinToString("  ·  ")
                        .takeIf { it.isNotBlank() }
                }
            } else {
                null
            }

            if (oddsSummary != null) {
                Text(
                    oddsSummary,
                    style = MaterialTheme.typography.labelSmall,
                    color = AppColors.TextMuted,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
    return Unit
}

/**
 * Chooses one label, background and text colour from the game state and hands them to StatusPill.
 * Cases are tried in order and the first match wins.
 */
@Composable
private fun GameStatusChip(
    game: SportsGame,
    modifier: Modifier = Modifier,
    hideScores: Boolean = false
) {
    // The hidden-scores case is checked before the plain live case. A live game with hidden scores
    // therefore never shows its clock or detail, while hidden pre-game and final games still show
    // their normal labels.
    val (label, bgColor, fgColor) = when {
        // Scores hidden: show live status without clock or period
        hideScores && game.status.state == GameState.IN ->
            Triple("LIVE  · hidden", AppColors.Live.copy(alpha = 0.18f), AppColors.Live)

        game.status.state == GameState.IN -> {
            // For baseball the status detail is preferred over the clock; other leagues prefer the
            // clock. Blank strings count as absent, so whichever one is non-blank is used.
            val timeStr = if (game.league.isBaseball) {
                listOfNotNull(
                    game.status.detail?.takeIf { it.isNotBlank() },
                    game.status.displayClock?.takeIf { it.isNotBlank() }
                ).firstOrNull()
            } else {
                listOfNotNull(
                    game.status.displayClock?.takeIf { it.isNotBlank() },
                    game.status.detail?.takeIf { it.isNotBlank() }
                ).firstOrNull()
            }
            // When neither clock nor detail is usable, the label reads "LIVE  LIVE".
            Triple(
                "LIVE  ${timeStr ?: "LIVE"}",
                AppColors.Live.copy(alpha = 0.18f),
                AppColors.Live
            )
        }

        // A finished game shows its non-blank status detail, or "FINAL" when there is none, in
        // muted colours.
        game.status.state == GameState.POST ->
            Triple(game.status.detail?.takeIf { it.isNotBlank() } ?: "FINAL",
                AppColors.SurfaceHighlight, AppColors.TextSecondary)

        else -> {
            // Try to format startTimeIso as local time
            val timeStr = game.startTimeIso?.takeIf { it.isNotBlank() }?.let { iso ->
                runCatching {
                    // Instant.parse accepts only an ISO-8601 instant with a zone designator, such
                    // as a trailing Z or an offset. Any parse error is caught by runCatching and
                    // becomes null, so the chain falls back to the status detail, then to
                    // "Scheduled".
                    val instant = java.time.Instant.parse(iso)
                    val zonedTime = instant.atZone(java.time.ZoneId.systemDefault())
                    // The pattern yields text such as "Sun 1:00 PM", in the device's default time
                    // zone and locale.
                    val fmt = java.time.format.DateTimeFormatter.ofPattern("EEE h:mm a", java.util.Locale.getDefault())
                    zonedTime.format(fmt)
                }.getOrNull()
            } ?: game.status.detail?.takeIf { it.isNotBlank() } ?: "Scheduled"

            // This branch covers every state other than IN and POST, using the same muted pill for
            // all of them.
            Triple(timeStr, AppColors.SurfaceHighlight, AppColors.TextMuted)
        }
    }

    StatusPill(
        label,
        modifier,
        bgColor,
        fgColor,
        horizontalPadding = 8.dp,
        verticalPadding = 2.dp
    )
}

/** League or sport pill used in the menu bar. */
@Composable
private fun LeaguePill(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onFocused: () -> Unit = {},
    highlighted: Boolean = false
) {
    // The same pill shape is used for the surface and its focus border, so the border follows the
    // rounded outline.
    val shape = AppCorners.pillShape
    // The resting fill has three levels: green when both highlighted and selected, the selected
    // colour when only selected, and plain surface otherwise. When focused, only the
    // highlighted-and-selected pill keeps a distinct green; every other pill shares
    // SurfaceHighlight. The border is None until focus.
    Surface(
        onClick = onClick,
        modifier = modifier.onFocusChanged {
            if (it.isFocused) onFocused()
        },
        shape = ClickableSurfaceDefaults.shape(shape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (highlighted && selected) AppColors.FocusGreen
                             else if (selected) AppColors.SurfaceSelected else AppColors.Surface,
            focusedContainerColor = if (highlighted && selected) AppColors.FocusGreenBright else AppColors.SurfaceHighlight
        ),
        border = ClickableSurfaceDefaults.border(
            border = Border.None,
            focusedBorder = FocusBorders.focusBorder(shape, FocusBorderStyle.Standard)
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f)
    ) {
        leaguePillText(selected, highlighted, text, this)
    }
}

/** LeaguePill's text in its surface (the compiled content lambda F1ContentLambda, kind 3, calls it so). */
@Composable
internal fun leaguePillText(selected: Boolean, highlighted: Boolean, text: String, scope: androidx.compose.foundation.layout.BoxScope): Unit? {
        // Black bold text is used only on the green highlighted-and-selected fill. Otherwise
        // selected pills use primary text and others use secondary text. A null fontWeight keeps
        // the weight from the labelSmall style.
        Text(
            text,
            style = MaterialTheme.typography.labelSmall,
            color = if (highlighted && selected) Color.Black
                    else if (selected) AppColors.TextPrimary else AppColors.TextSecondary,
            modifier = Modifier.padding(horizontal = SpacingTokens.xs, vertical = 5.dp),
            fontWeight = if (highlighted && selected) FontWeight.Bold else null,
            maxLines = 1,
        )
    return Unit
}

/**
 * Full-width button that can be focused from outside through [focusRequester]. It tracks its own
 * focus so its content can recolour text.
 */
@Composable
fun RedZoneEntryButton(
    onClick: () -> Unit,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(AppCorners.sm)
    // The MutableState object itself is kept and passed to the content, not just its value. The
    // delegated var below writes through this same state, so focus changes reach
    // redZoneEntryButtonContent.
    val isFocusedState = remember { mutableStateOf(false) }
    var isFocused by isFocusedState
    Surface(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { isFocused = it.isFocused },
        shape = ClickableSurfaceDefaults.shape(shape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = AppColors.Surface,
            focusedContainerColor = AppColors.SurfaceHighlight
        ),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = FocusBorders.focusBorder(shape, FocusBorderStyle.Standard)
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f)
    ) { redZoneEntryButtonContent(isFocusedState, this) }
}

/**
 * The RedZone entry's content (its surface, the compiled ActionDispatcher's last kind): the flame, the title and the
 * hint, "Open" at the end; the title and "Open" stay readable on the focused fill while [isFocusedState] holds true.
 */
@Composable
fun redZoneEntryButtonContent(isFocusedState: androidx.compose.runtime.MutableState<Boolean>, scope: androidx.compose.foundation.layout.BoxScope): Any {
    // Reading value here, inside the content, makes this content recompose when focus changes.
    val isFocused = isFocusedState.value
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = SpacingTokens.sm, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text(
                "🔥",
                style = MaterialTheme.typography.titleMedium
            )
            // The title is green on the unfocused surface and switches to primary text when
            // focused, as noted above.
            Text(
                "NFL RedZone",
                style = MaterialTheme.typography.titleSmall,
                color = if (isFocused) AppColors.TextPrimary else AppColors.FocusGreen,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
            // weight(1f) gives the hint only the width left after the fixed texts, and it
            // ellipsizes within that. The title and "Open  ›" therefore keep their full width.
            Text(
                "Every live NFL game on one screen, with your fantasy team beside it",
                style = MaterialTheme.typography.labelMedium,
                color = AppColors.TextSecondary,
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                "Open  ›",
                style = MaterialTheme.typography.labelMedium,
                color = if (isFocused) AppColors.TextPrimary else AppColors.TextSecondary,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }
    return Unit
}

// ─── Score grid of game cards ─────────────────────────────────────────────────

/**
 * Grid of SportsGame cards.
 *
 * @param focusRequester  Optional FocusRequester that receives focus when moving UP from the top row.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ScoreGrid(
    games: List<SportsGame>,
    onCardClick: (SportsGame) -> Unit,
    onCardLongClick: (SportsGame) -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
    onGameFocused: (SportsGame) -> Unit = {},
    selectedFilter: GameVisibilityFilter? = null
) {
    // The grid keeps its own scroll state across recompositions. Callers cannot scroll it from
    // outside.
    val gridState = rememberLazyGridState()

    // Keyed on the count only. A new list of a different size scrolls back to the first card,
    // while a same-size list with changed contents keeps the current position. An empty list skips
    // the scroll.
    LaunchedEffect(games.size) {
        if (games.isNotEmpty()) gridState.scrollToItem(0)
    }

    // Column count adapts to width, with each column at least 160dp. focusRestorer returns focus
    // to the previously focused card when focus re-enters the grid.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 160.dp),
        state = gridState,
        modifier = modifier
            .fillMaxSize()
            .focusRestorer(),
        contentPadding = PaddingValues(start = SpacingTokens.md, top = 6.dp, end = SpacingTokens.md, bottom = 6.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Keys by game.id so item state and focus follow a game when the list reorders. Lazy
        // layouts require these ids to be unique within the list.
        itemsIndexed(games, key = { _, game -> game.id }) { index, game ->
            val clickModifier = Modifier
                .focusProperties {
                    // The first five items are treated as the top row. UP from them goes to
                    // [focusRequester], or falls back to default focus search when none is given.
                    if (index < 5) {
                        // Top row: UP focuses the pill bar
                        up = focusRequester ?: FocusRequester.Default
                    }
                    // Items at indices 4, 9, 14 and so on get their LEFT target reset to default
                    // focus search.
                    if (index % 5 == 4) {
                        left = FocusRequester.Default
                    }
                }

            GameCard(
                game = game,
                modifier = clickModifier
                    .padding(0.dp),
                onClick = { onCardClick(game) },
                onLongClick = { onCardLongClick(game) },
                onFocusGained = { onGameFocused(game) },
                hideScores = selectedFilter?.isVisible(game) == true
            )
        }
    }
}

// ─── Dedicated menu bar ──────────────────────────────────────────────────────

/**
 * Horizontal top navigation bar for Sports.
 * Highlights the selected tab and handles focus flows.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SportMenuBar(
    tabs: List<SportsTab>,
    selected: SportsTab,
    onSelect: (SportsTab) -> Unit,
    modifier: Modifier = Modifier,
    onTabFocus: (SportsTab) -> Unit = {},
    focusRequester: FocusRequester? = null
) {
    // The row keeps its own scroll state. Together with focusRestorer, it returns focus to the
    // last focused pill on re-entry.
    val listState = rememberLazyListState()

    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .focusRestorer(),
        state = listState,
        contentPadding = PaddingValues(horizontal = SpacingTokens.md, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Pills are keyed by tab.id, so tab ids must be unique.
        items(tabs, key = { it.id }) { tab ->
            val isSelected = tab == selected
            // Only the selected pill, matched to [selected] by equality, receives
            // [focusRequester]. Requesting it therefore lands on the current tab. highlighted is
            // always false here, so the green selected style is never used by this bar.
            LeaguePill(
                text = tab.label,
                selected = isSelected,
                onClick = { onSelect(tab) },
                modifier = if (isSelected && focusRequester != null) Modifier.focusRequester(focusRequester)
                           else Modifier,
                onFocused = { onTabFocus(tab) },
                highlighted = false
            )
        }
    }
}

// ─── Team row ────────────────────────────────────────────────────────────────

@Composable
private fun TeamRow(
    team: SportsTeam,
    isWinner: Boolean,
    modifier: Modifier = Modifier,
    hideScore: Boolean = false
) {
    // Layout is logo, a fixed 48dp abbreviation/record column, the name taking the remaining
    // width, then the score. The fixed column keeps names aligned between the two team rows of a
    // card.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.xxs)
    ) {
        // Team logo
        Box(
            modifier = Modifier.size(24.dp).clip(CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // With no logo URL, a circle shows at most the first three characters of the
            // abbreviation in 8sp text.
            if (team.logoUrl != null) {
                AsyncImage(
                    model = rememberInstantImageModel(team.logoUrl),
                    contentDescription = team.displayName,
                    modifier = Modifier.size(24.dp)
                )
            } else {
                Text(
                    team.abbreviation.take(3),
                    style = MaterialTheme.typography.labelSmall.copy(fontSize = 8.sp, letterSpacing = 0.sp),
                    color = AppColors.TextMuted,
                    maxLines = 1
                )
            }
        }

        Column(
            modifier = Modifier.width(48.dp)
        ) {
            Text(
                team.abbreviation,
                style = MaterialTheme.typography.labelLarge,
                color = if (isWinner) AppColors.TextPrimary else AppColors.TextSecondary,
                fontWeight = if (isWinner) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            val record = team.record
            // The record line appears only when the record is non-null and non-blank, so row
            // height can differ between teams.
            if (record != null && record.isNotBlank()) {
                Text(
                    record,
                    style = MaterialTheme.typography.labelSmall,
                    color = AppColors.TextMuted,
                    maxLines = 1
                )
            }
        }

        // Team name
        Text(
            team.displayName,
            style = MaterialTheme.typography.bodyMedium,
            color = AppColors.TextSecondary,
            modifier = Modifier.weight(1f),
            fontSize = 13.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        Spacer(modifier = Modifier.width(6.dp))

        // Score
        val score = if (!hideScore) {
            // A null or blank score becomes "–". A shootout score, when present, is appended in
            // parentheses, so "1" with a shootout of 3 shows "1 (3)".
            val baseScore = team.score?.takeIf { it.isNotBlank() } ?: "–"
            // Append shootout score inline, e.g. "1 (3)"
            team.shootoutScore?.let { shootout -> "$baseScore (${shootout.toInt()})" } ?: baseScore
        } else "–"

        // A hidden score always shows "–" in the disabled colour. A visible winning score is green
        // and bold. The winner's bold weight applies even when the score is hidden.
        Text(
            score,
            style = MaterialTheme.typography.labelLarge.tabularNumbers(),
            color = if (hideScore) AppColors.TextDisabled
                    else if (isWinner) AppColors.FocusGreen
                    else AppColors.TextPrimary,
            fontWeight = if (isWinner) FontWeight.Bold else FontWeight.Normal
        )
    }
}

/** True when [team] won a finished game; without winner flags the scores are compared. */
fun isTeamWinningGame(game: SportsGame, team: SportsTeam): Boolean {
    // Only finished games have a winner. Live and scheduled games return false for both teams.
    if (game.status.state != GameState.POST) return false
    val away = game.away
    val home = game.home
    // If either team carries a winner flag, the flags decide and the scores are ignored.
    if (away?.isWinner == true || home?.isWinner == true) {
        return team.isWinner
    }
    // Without flags, both scores must parse as integers. A missing team or a non-numeric score
    // returns false.
    val awayScore = away?.score?.toIntOrNull() ?: return false
    val homeScore = home?.score?.toIntOrNull() ?: return false
    // Compares from the given team's side. A home team with "3" against away "2" is true. Equal
    // scores make both teams false.
    return if (team.isHome) homeScore > awayScore else awayScore > homeScore
}

/** The status chip in the compiled form its restart lambda (app.ui.compose.ScreenContentLambda2) calls. */
@JvmName("renderGameStatusChip")
@Composable
fun renderGameStatusChipOf(game: SportsGame, modifier: Modifier = Modifier, hideScores: Boolean = false) {
    // Forwards unchanged to the private GameStatusChip.
    GameStatusChip(game, modifier, hideScores)
}

/**
 * A sports setting that is on or off (RosterRowLambda, kind 3): its [label] and On or Off as [checked] says; OK runs
 * [onToggle], the row's focus runs [onFocused]; dimmed and not switchable unless [enabled].
 */
@Composable
fun sportsToggleRow(
    label: String,
    checked: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
    onFocused: () -> Unit = {},
    enabled: Boolean = true,
) {
    // When enabled is false the surface cannot be clicked, so onToggle never runs, and the label
    // switches to secondary text.
    Surface(
        onClick = onToggle,
        enabled = enabled,
        modifier = modifier.fillMaxWidth().onFocusChanged { if (it.isFocused) onFocused() },
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(8.dp)),
        colors = ClickableSurfaceDefaults.colors(containerColor = AppColors.Graphite, focusedContainerColor = AppColors.Cobalt),
    ) {
        Row(Modifier.padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, modifier = Modifier.weight(1f), color = if (enabled) AppColors.textPrimary else AppColors.textSecondary)
            // Shows "On" in the Sage colour when checked, and "Off" in secondary text otherwise.
            Text(if (checked) "On" else "Off", color = if (checked) AppColors.Sage else AppColors.textSecondary, fontWeight = FontWeight.Bold)
        }
    }
}

/** [TeamRow] under the name the compiled restart lambda (app.ui.settings.ParentalControlContent) calls. */
@Composable
fun renderTeamRow(team: SportsTeam, isWinner: Boolean, modifier: Modifier = Modifier, hideScore: Boolean = false) =
    TeamRow(team, isWinner, modifier, hideScore)
