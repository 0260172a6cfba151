/*
 * Shows a fantasy matchup: my roster against the opponent's, slot by slot, with a header giving
 * week and status, a projection card, a ticker of points gained since the sheet opened, and column
 * headers. On a TV device FantasyMatchupSheet draws a dimmed full-screen overlay that handles back
 * and puts initial focus on the Close button; elsewhere it uses a Material3 modal bottom sheet.
 * Both paths render MatchupContent. MatchupContent pairs the two rosters into rows and hands each
 * row to SlotRow, which draws SideCell or EmptySideCell on each side. While the sheet is in the
 * composition, it reports itself through LocalMatchupSheetVisibility.
 */
@file:JvmName("MatchupSheet")

package app.fantasy.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Bolt
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.device.rememberIsTelevisionDevice
import app.ui.theme.FantasyColor
import app.ui.theme.FantasySpacing
import app.ui.theme.FantasyStroke
import app.ui.theme.SpringEntrance
import app.compose.focus.TvClickableSurface
import app.ui.components.PillColors
import app.ui.components.StatusPill
import com.bririro.app.fantasy.yahoo.YahooRosterPlayer
import com.bririro.app.fantasy.yahoo.YahooTeamPayload
import java.util.Locale

/** Callback told when a matchup sheet enters (true) and leaves (false) the composition. */
val LocalMatchupSheetVisibility = staticCompositionLocalOf<(Boolean) -> Unit> { {} }

/**
 * Column titles sized like SlotRow's content: a weighted left column, a fixed 72dp middle and a
 * weighted right column, so titles sit over the cells below. When the matchup or either team is
 * null, that side falls back to a fixed label.
 */
@Composable
private fun ColumnHeaders(payload: YahooTeamPayload) {
    val matchup = payload.matchup
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = FantasySpacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = matchup?.me?.name ?: "My lineup",
            modifier = Modifier.weight(1f),
            color = FantasyColor.Accent,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
        // The 72dp width must stay equal to the middle column width in SlotRow, or the SLOT title
        // drifts off its column.
        Text(
            text = "SLOT",
            modifier = Modifier.width(72.dp),
            color = FantasyColor.TextMuted,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall,
        )
        Text(
            text = matchup?.opponent?.name ?: "Opponent",
            modifier = Modifier.weight(1f),
            color = FantasyColor.TextSecondary,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Placeholder for a side with no player. It keeps SideCell's layout: a faded 28dp circle where the
 * headshot would be, then a dash. mirrored flips the order so the circle stays on the outer edge,
 * as on the right-hand side.
 */
@Composable
private fun EmptySideCell(mirrored: Boolean, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = if (mirrored) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (!mirrored) {
            Box(modifier = Modifier.size(28.dp).clip(CircleShape).background(FantasyColor.SurfaceRaised.copy(alpha = 0.5f)))
            Spacer(Modifier.width(FantasySpacing.sm))
        }
        Text(
            text = "—",
            color = FantasyColor.TextFaint,
            style = MaterialTheme.typography.titleMedium,
        )
        if (mirrored) {
            Spacer(Modifier.width(FantasySpacing.sm))
            Box(modifier = Modifier.size(28.dp).clip(CircleShape).background(FantasyColor.SurfaceRaised.copy(alpha = 0.5f)))
        }
    }
}

/**
 * Picks the presentation from rememberIsTelevisionDevice. Both branches render the same
 * MatchupContent; only the TV branch passes a FocusRequester.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FantasyMatchupSheet(
    payload: YahooTeamPayload,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    nowPlaying: Pair<String, String>? = null,
) {
    val isTv = rememberIsTelevisionDevice()
    val onSheetVisibility = LocalMatchupSheetVisibility.current
    // Keyed on the callback. If the provider supplies a new lambda, the old effect disposes and
    // reports false to the lambda it captured, then the new one reports true. The default local
    // value is a no-op, so with no provider nothing is told.
    DisposableEffect(onSheetVisibility) {
        onSheetVisibility(true)
        onDispose { onSheetVisibility(false) }
    }
    if (isTv) {
        // Back is handled only in the TV branch; the phone branch leaves dismissal to the sheet's
        // onDismissRequest.
        BackHandler(enabled = true, onBack = onDismiss)
        // This requester is attached to the Close button in MatchupHeader. LaunchedEffect(Unit)
        // runs once on entry, so focus starts there.
        val focusRequester = remember { FocusRequester() }
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        // Dimmed full-screen overlay; clicking outside the card dismisses it.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.72f))
                .focusProperties { canFocus = false }
                .silentClickable(onDismiss),
            contentAlignment = Alignment.Center,
        ) {
            SpringEntrance {
                // The card is capped at 900dp wide and 92% of the screen height. Its own empty
                // click handler takes taps inside the card, so they are handled here rather than
                // by the overlay's onDismiss. focusGroup keeps D-pad traversal inside the card.
                Box(
                    modifier = Modifier
                        .widthIn(max = 900.dp)
                        .fillMaxHeight(0.92f)
                        .padding(FantasySpacing.xl)
                        .clip(RoundedCornerShape(20.dp))
                        .background(FantasyColor.SheetBackground)
                        .focusProperties { canFocus = false }
                        .silentClickable {}
                        .focusProperties { canFocus = false }
                        .focusGroup(),
                ) {
                    MatchupContent(payload, nowPlaying, onDismiss, focusRequester)
                }
            }
        }
    } else {
        // skipPartiallyExpanded = true opens the sheet fully expanded, with no half-height stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = FantasyColor.SheetBackground,
        ) {
            // No requester here, so touch devices get no forced initial focus.
            MatchupContent(payload, nowPlaying, onDismiss, null)
        }
    }
}

@Composable
private fun MatchupContent(
    payload: YahooTeamPayload,
    nowPlaying: Pair<String, String>?,
    onDismiss: () -> Unit,
    focusRequester: FocusRequester?,
) {
    // Both lists are remembered against the payload instance, so the rows and the ticker recompute
    // only when a new payload arrives.
    val mine = remember(payload) { payload.rosterOrEmpty }
    val theirs = remember(payload) { payload.opponentRosterOrEmpty }
    // Pair my players with opponents in the same slot, in order; leftover opponents get their own rows.
    val rows = remember(mine, theirs) {
        val theirsBySlot = LinkedHashMap<Int?, ArrayDeque<YahooRosterPlayer>>()
        for (player in theirs) {
            theirsBySlot.getOrPut(slotRank(player.position)) { ArrayDeque() }.addLast(player)
        }
        // removeFirstOrNull gives null when the rank is missing or its queue is used up. That
        // leaves the right side of the row empty.
        val paired = mine.map { player ->
            Pair<YahooRosterPlayer?, YahooRosterPlayer?>(
                player,
                theirsBySlot[slotRank(player.position)]?.removeFirstOrNull(),
            )
        }
        // Leftover opponents are appended in the order their rank was first seen, each with an
        // empty left side.
        paired + theirsBySlot.values.flatten().map { Pair<YahooRosterPlayer?, YahooRosterPlayer?>(null, it) }
    }
    val ticker = rememberScoringTicker(mine, theirs)
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(FantasySpacing.md),
    ) {
        // Fixed order at the top: header, projection, ticker, column headers, then one item per
        // paired row.
        item { MatchupHeader(payload, onDismiss, focusRequester) }
        item { PredictionFooter(payload) }
        item { ScoringTicker(ticker, payload.isPreEvent()) }
        item { ColumnHeaders(payload) }
        // A side is live only when nowPlaying is set and that side's player matches it; "== true"
        // turns an empty side into false.
        items(rows) { (left, right) ->
            SlotRow(left, right, nowPlaying != null && left?.matchesPlayer(nowPlaying.first, nowPlaying.second) == true, nowPlaying != null && right?.matchesPlayer(nowPlaying.first, nowPlaying.second) == true)
        }
    }
}

/**
 * Title with an optional meta line, plus the Close button. On TV the button carries the focus
 * requester that FantasyMatchupSheet focuses on entry.
 */
@Composable
private fun MatchupHeader(payload: YahooTeamPayload, onDismiss: () -> Unit, focusRequester: FocusRequester?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(FantasySpacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "Matchup",
                color = FantasyColor.TextPrimary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge,
            )
            val matchup = payload.matchup
            var meta: String? = null
            if (matchup != null) {
                // The week is truncated to an integer, so 3.0 becomes "Week 3"; a null week adds
                // no label.
                val weekLabel = matchup.week?.let { "Week ${it.toInt()}" }
                // Any points on the board, in the totals or on either roster.
                val hasPoints = listOfNotNull(matchup.me?.points, matchup.opponent?.points).any { it > 0.0 } ||
                    (payload.roster ?: emptyList()).any { (it.points ?: 0.0) > 0.0 } ||
                    (payload.opponentRoster ?: emptyList()).any { (it.points ?: 0.0) > 0.0 }
                // Lowercasing with Locale.US lets "midEvent" and "MIDEVENT" match. A mid-event
                // matchup with no points anywhere reads "Not started". A null or unknown status
                // gives no label.
                val statusLabel = when (matchup.status?.lowercase(Locale.US)) {
                    "midevent" -> if (hasPoints) "Live" else "Not started"
                    "preevent" -> "Not started"
                    "postevent" -> "Final"
                    else -> null
                }
                // For example "Week 3 · Live". When both parts are null the string is empty, meta
                // stays null and no meta line is drawn.
                val joined = listOfNotNull(weekLabel, statusLabel).joinToString(" · ")
                if (joined.isNotBlank()) {
                    meta = joined
                }
            }
            if (meta != null) {
                Text(
                    text = meta,
                    color = FantasyColor.TextMuted,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
        FantasyButton(
            "Close",
            false,
            onDismiss,
            if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier,
        )
    }
}

/**
 * Draws nothing when the payload has no matchup. A missing projection is passed to formatDecimal
 * as null but counts as 0 in the margin.
 */
@Composable
private fun PredictionFooter(payload: YahooTeamPayload) {
    val matchup = payload.matchup ?: return
    val mine = matchup.me?.projected
    val theirs = matchup.opponent?.projected
    // For example, 112.4 projected against 98.1 gives a margin of 14.3, which formatDelta and
    // trendColor show.
    val margin = (mine ?: 0.0) - (theirs ?: 0.0)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(FantasyColor.SurfaceCard)
            .padding(FantasySpacing.standardPadding),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        FantasySectionLabel("YAHOO'S PROJECTION")
        Row(verticalAlignment = Alignment.CenterVertically) {
            FantasyStat("PROJECTED FINAL", formatDecimal(mine), FantasyColor.Accent, Modifier, false)
            HGap(20.dp)
            FantasyStat("OPPONENT", formatDecimal(theirs), FantasyColor.TextSecondary, Modifier, false)
            Spacer(Modifier.weight(1f))
            FantasyStat("MARGIN", formatDelta(margin), trendColor(margin))
        }
        // The percentage is truncated, not rounded: 0.678 shows as "67% to win". With no win
        // probability, both the bar and its caption are left out.
        val winProbability = matchup.me?.winProbability
        if (winProbability != null) {
            val probability = winProbability.toDouble()
            WinProbabilityBar(probability.toFloat(), Modifier, 8.dp)
            Text(
                text = "${(probability * 100).toInt()}% to win, per Yahoo",
                color = FantasyColor.TextMuted,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Shows the events from rememberScoringTicker, newest batch first. When there are none, the
 * message depends on whether the week has started.
 */
@Composable
private fun ScoringTicker(events: List<ScoringEvent>, isPreEvent: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(FantasyColor.SurfaceCard)
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(FantasySpacing.sm),
    ) {
        FantasySectionLabel("JUST SCORED", Modifier, FantasyColor.Accent)
        if (events.isEmpty()) {
            Text(
                text = if (isPreEvent) {
                    "Nothing yet — this week hasn't kicked off."
                } else {
                    "Nothing since you opened this. Scores appear here as they land."
                },
                color = FantasyColor.TextMuted,
                style = MaterialTheme.typography.labelMedium,
            )
        } else {
            // Each pill shows only the event's name; the points and side stored on the event are
            // not drawn here.
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(FantasySpacing.sm),
            ) {
                items(events) { event ->
                    StatusPill(label = event.name, colors = PillColors.Accent, icon = Icons.Outlined.Bolt)
                }
            }
        }
    }
}

/**
 * One side of a slot row. The headshot sits on the outer edge, then the name row and the points
 * below it. mirrored puts the player on the right and right-aligns the column. isMine picks the
 * brighter text color for the points.
 */
@Composable
@JvmName("playerScoreRow")
internal fun SideCell(
    player: YahooRosterPlayer,
    points: Double,
    mirrored: Boolean,
    isMine: Boolean,
    isLive: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = if (mirrored) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (!mirrored) {
            PlayerHeadshot(player, 28.dp)
            Spacer(Modifier.width(FantasySpacing.sm))
        }
        Column(
            modifier = Modifier.weight(1f, fill = false),
            horizontalAlignment = if (mirrored) Alignment.End else Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the left-hand cell carries the live marker.
                if (!mirrored && isLive) {
                    LiveDot(Modifier, 6.dp)
                }
                Text(
                    text = player.displayName,
                    color = FantasyColor.TextPrimary,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge,
                )
                PlayerStatusBadge(player)
            }
            CountingPoints(
                points,
                MaterialTheme.typography.titleMedium,
                if (!isMine) FantasyColor.TextSecondary else FantasyColor.TextPrimary,
            )
        }
        if (mirrored) {
            Spacer(Modifier.width(FantasySpacing.sm))
            PlayerHeadshot(player, 28.dp)
        }
    }
}

/**
 * Draws one paired row: left player, a 72dp middle column with position chip and difference, right
 * player. The middle text is a head-to-head difference, or a difference against projection when
 * one side is empty.
 */
@Composable
@JvmName("slotRow")
internal fun SlotRow(
    left: YahooRosterPlayer?,
    right: YahooRosterPlayer?,
    leftLive: Boolean,
    rightLive: Boolean,
) {
    // A missing left score counts as 0. rp stays nullable so each branch below decides its own
    // default.
    val lp = left?.points ?: 0.0
    val rp = right?.points
    // Head-to-head difference; with one side empty, the present player's points against their projection.
    val delta: Double? = when {
        left != null && right != null -> lp - (rp ?: 0.0)
        left != null -> left.projectedPoints?.let { lp - it.toDouble() }
        right != null -> right.projectedPoints?.let { (rp ?: 0.0) - it.toDouble() }
        else -> null
    }
    // Rows are paired by slot rank, not by exact position text, so the chip shows the left
    // player's position whenever there is one.
    val position = (left ?: right)?.position
    val slotShape = RoundedCornerShape(10.dp)
    // The click does nothing; the surface exists so each row can take D-pad focus on TV.
    // focusedScale 1f keeps the row its size, so focus shows only through the raised color and the
    // focus-ring border.
    TvClickableSurface(
        onClick = {},
        modifier = Modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(shape = slotShape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = FantasyColor.Surface,
            focusedContainerColor = FantasyColor.SurfaceRaised,
            pressedContainerColor = FantasyColor.SurfaceRaised,
        ),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = Border(border = BorderStroke(FantasyStroke.FocusWidth, FantasyColor.FocusRing), shape = slotShape),
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = FantasySpacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (left != null) {
                SideCell(left, lp, false, true, leftLive, Modifier.weight(1f))
            } else {
                EmptySideCell(false, Modifier.weight(1f))
            }
            Column(
                modifier = Modifier.width(72.dp),
                verticalArrangement = Arrangement.spacedBy(3.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PositionChip(position, Modifier, false)
                Text(
                    text = if (delta != null) formatDelta(delta) else "—",
                    color = if (delta != null) trendColor(delta) else FantasyColor.TextMuted,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium,
                )
                // "vs proj" appears whenever a side is empty, even when the difference above is
                // only a dash.
                if (left == null || right == null) {
                    Text(
                        text = "vs proj",
                        color = FantasyColor.TextMuted,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            if (right != null) {
                SideCell(right, rp ?: 0.0, true, false, rightLive, Modifier.weight(1f))
            } else {
                EmptySideCell(true, Modifier.weight(1f))
            }
        }
    }
}

/**
 * lastPoints is remembered across recompositions and keyed by displayName. On the first pass every
 * lookup returns null, so the opening scores only set a baseline and produce no events. Only gains
 * after that are reported.
 */
@Composable
private fun rememberScoringTicker(mine: List<YahooRosterPlayer>, theirs: List<YahooRosterPlayer>): List<ScoringEvent> {
    val lastPoints = remember { LinkedHashMap<String, Double>() }
    val events = remember { mutableStateOf(emptyList<ScoringEvent>()) }
    // Re-runs whenever a new roster list arrives. Each player's entry is overwritten with the
    // current score, so a drop only lowers the baseline.
    LaunchedEffect(mine, theirs) {
        val scored = ArrayList<ScoringEvent>()
        for (player in mine + theirs) {
            val now = player.points ?: 0.0
            val before = lastPoints.put(player.displayName, now)
            // For example, a score going from 4.0 to 10.5 between payloads gives an event of 6.5,
            // marked as mine when the player is in my roster.
            if (before != null && now > before) {
                scored += ScoringEvent(player.displayName, player.position, now - before, player in mine)
            }
        }
        if (scored.isNotEmpty()) {
            // The new batch is placed before earlier events. Writing to the state triggers
            // recomposition of the ticker.
            events.value = scored + events.value
        }
    }
    return events.value
}

// settingsC: the sheet's parts under the names app/autotune/ScreenContentFactory calls (kinds 5 and 6).

/** The matchup sheet's body (kind 5): [MatchupContent] of [payload] with what plays now, closed by [onDismiss]. */
@Composable
fun matchupBottomSheetContent(payload: YahooTeamPayload, nowPlaying: Pair<String, String>?, onDismiss: () -> Unit, scope: androidx.compose.foundation.layout.ColumnScope): Any {
    // Same body as the sheets use, with no focus requester, so no initial focus is requested.
    MatchupContent(payload, nowPlaying, onDismiss, null)
    return Unit
}

/** The matchup's header as a list item (kind 6): [MatchupHeader]. */
@Composable
fun matchupHeaderItem(payload: YahooTeamPayload, onDismiss: () -> Unit, focusRequester: FocusRequester?, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
    // Renders the header; the requester, if given, goes to the Close button.
    MatchupHeader(payload, onDismiss, focusRequester)
    return Unit
}

// auditD
/**
 * The facade's one static composition local ([LocalMatchupSheetVisibility]) under the field name the given compiled
 * app/fantasy/ui2/StatChangeCollector reads (it reads it and goes on: R8's class-init read of this facade).
 */
@JvmField
internal val compositionLocal: androidx.compose.runtime.StaticProvidableCompositionLocal<(Boolean) -> Unit> =
    LocalMatchupSheetVisibility as androidx.compose.runtime.StaticProvidableCompositionLocal<(Boolean) -> Unit>
