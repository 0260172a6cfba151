/*
 * Draws a TV electronic program guide: a time ruler, one row per channel with its programs placed
 * by air time, and a vertical line marking the current time. EpgGrid works out the shared geometry
 * (channel column width, viewport width, timeline width) and hands the same guide window,
 * ScrollState and "now" State to GuideTimelineHeader, every EpgRow and NowLineOverlay, so the
 * ruler, the program cells and the line scroll and line up together. EpgRow filters and
 * de-overlaps a channel's programs before ProgramItem turns each one's start and end times into an
 * offset and a width. recordingKey and reminderKey build the string keys that are looked up in the
 * sets passed down from EpgGrid to mark programs.
 */
@file:JvmName("EpgComposablesKt")

package app.guide

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Border
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.fantasy.ui.ChannelLogoBadge
import app.ui.theme.AppColors
import app.compose.focus.TvButton
import app.compose.focus.TvClickableSurface
import app.compose.focus.rememberFocusFollowScroll
import app.ui.theme.CardCornerRadius
import app.ui.theme.FocusBorderStyle
import app.ui.theme.Spacing
import app.ui.theme.timeLabelStyle
import app.ui.theme.tvFocusBorder
import app.ui.time.LocalTimeFormat
import app.ui.time.formatter
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * Lays out the whole guide for the window startMillis to endMillis and turns row focus and clicks
 * into callbacks that carry the channel, the program and the row index; programsByChannel is keyed
 * by each channel's epgChannelId, not by its numeric id.
 */
@Composable
fun EpgGrid(
    modifier: Modifier = Modifier,
    channels: List<Channel>,
    favoriteChannelIds: Set<Long>,
    selectedId: Long? = null,
    programsByChannel: Map<String, List<Program>>,
    startMillis: Long,
    endMillis: Long,
    density: EpgDensity,
    onChannelClick: (Channel) -> Unit,
    onProgramClick: (Channel, Program) -> Unit,
    onChannelFocused: (Channel, Program?, Int) -> Unit,
    onProgramFocused: (Channel, Program, Int) -> Unit,
    onScrollStart: () -> Unit = {},
    reminderKeys: Set<String> = emptySet(),
    recordingKeys: Set<String> = emptySet(),
    onChannelLongClick: ((Channel) -> Unit)? = null
) {
    val channelColumnWidth = 180.dp
    val columnGap = 4.dp
    // Row height grows with the density's ordinal; ordinals 0, 1 and 2 give 38, 44 and 52 dp.
    val rowHeight = when (density.ordinal) {
        0 -> 38.dp
        1 -> 44.dp
        2 -> 52.dp
        else -> throw NoWhenBranchMatchedException()
    }
    // One horizontal scroll state is shared by the header and every row, so all timelines sit at
    // the same offset.
    val programScrollState = rememberScrollState()
    // Passed down as a State so each reader can subscribe to the current time on its own, instead
    // of the whole grid reading it once.
    val nowState = rememberGuideNowState()

    BoxWithConstraints(
        modifier = modifier
            .focusGroup()
            .fillMaxSize()
            .padding(horizontal = Spacing.md, vertical = 2.dp)
    ) {
        // The timeline viewport is what remains after the channel column and the gap, with a floor
        // of 640 dp. For example, a maxWidth of 960 dp gives 960 - 180 - 4 = 776 dp, and a
        // maxWidth of 700 dp gives 640 dp.
        val viewportWidth = maxOf(maxWidth - channelColumnWidth - columnGap, 640.dp)
        // A reversed or empty window becomes 1 ms, so the divisions that follow never divide by
        // zero. Example: with a 776 dp viewport, a six-hour window (21,600,000 ms) gives a 1552 dp
        // timeline, and a one-and-a-half-hour window is held at 776 dp.
        val duration = (endMillis - startMillis).coerceAtLeast(1L)
        // Three hours of guide fill one viewport width; shorter windows never shrink below it.
        val timelineWidth = maxOf(viewportWidth * (duration.toFloat() / 10_800_000L), viewportWidth)

        Column(modifier = Modifier.fillMaxSize()) {
            // Ruler ticks fall every 1,800,000 ms, which is half an hour.
            GuideTimelineHeader(
                guideStartMillis = startMillis,
                guideEndMillis = endMillis,
                channelWidth = channelColumnWidth,
                columnGap = columnGap,
                viewportWidth = viewportWidth,
                timelineWidth = timelineWidth,
                markerStepMillis = 1_800_000L,
                programScrollState = programScrollState
            )
            Spacer(modifier = Modifier.height(Spacing.xs))

            // focusFollowScroll is built on the list state and is called with a row's index
            // whenever something in that row gains focus.
            val listState = rememberLazyListState()
            val focusFollowScroll = rememberFocusFollowScroll(listState)
            val hasRestoredFocus = remember { mutableStateOf(false) }
            val focusRequester = remember { FocusRequester() }

            // Scrolls to the selected channel and focuses it, but only once per composition of the
            // grid. If selectedId is null or not in the list, the flag stays false, so a later
            // change to channels or selectedId can try again.
            LaunchedEffect(channels, selectedId) {
                if (hasRestoredFocus.value) return@LaunchedEffect
                val index = channels.indexOfFirst { it.id == selectedId }
                if (index >= 0) {
                    // The selected row has to be scrolled into the composed range first, because
                    // only a composed row carries the focusRequester attached below.
                    listState.scrollToItem(index)
                    hasRestoredFocus.value = true
                    // requestFocus throws when the requester is not attached to a node; that
                    // failure is ignored, and the flag is still set, so the attempt is not
                    // repeated.
                    runCatching { focusRequester.requestFocus() }
                }
            }

            val lastVisibleIndex = remember { mutableLongStateOf(0L) }
            LaunchedEffect(listState, programsByChannel, channels) {
                snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
                    lastVisibleIndex.longValue = index.toLong()
                }
            }

            // The bottom padding of two row heights leaves empty space under the last channel.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(bottom = rowHeight * 2),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                itemsIndexed(channels) { index, channel ->
                    val isPlaying = channel.id == selectedId
                    // Only the row of the selected channel gets the focusRequester, which is the
                    // target of the focus restore above.
                    Box(modifier = if (isPlaying) Modifier.focusRequester(focusRequester) else Modifier) {
                        // Each row gets the row index through closures, so focus changes report it
                        // and call focusFollowScroll. Focusing the channel cell of the first row
                        // also fires onScrollStart.
                        EpgRow(
                            channel = channel,
                            isFavorite = channel.id in favoriteChannelIds,
                            isPlaying = isPlaying,
                            programs = programsByChannel[channel.epgChannelId].orEmpty(),
                            guideStartMillis = startMillis,
                            guideEndMillis = endMillis,
                            nowState = nowState,
                            channelWidth = channelColumnWidth,
                            columnGap = columnGap,
                            viewportWidth = viewportWidth,
                            timelineWidth = timelineWidth,
                            density = density,
                            rowHeight = rowHeight,
                            channelId = channel.id,
                            scrollState = programScrollState,
                            reminderKeys = reminderKeys,
                            recordingKeys = recordingKeys,
                            onChannelClick = { onChannelClick(channel) },
                            onChannelLongClick = onChannelLongClick?.let { longClick -> { longClick(channel) } },
                            onChannelFocused = { program ->
                                focusFollowScroll(index)
                                if (index == 0) onScrollStart()
                                onChannelFocused(channel, program, index)
                            },
                            onProgramClick = { program -> onProgramClick(channel, program) },
                            onProgramFocused = { program ->
                                focusFollowScroll(index)
                                onProgramFocused(channel, program, index)
                            }
                        )
                    }
                }
            }
        }

        // Drawn after the Column inside the same BoxWithConstraints, so the now line is painted
        // over the header and the rows and runs the full height of the grid.
        NowLineOverlay(
            channelWidth = channelColumnWidth,
            columnGap = columnGap,
            viewportWidth = viewportWidth,
            timelineWidth = timelineWidth,
            nowState = nowState,
            guideStartMillis = startMillis,
            guideEndMillis = endMillis,
            programScrollState = programScrollState
        )
    }
}

/**
 * One channel row: a focusable channel cell on the left, then a viewport that clips a timeline
 * which is not scrolled by the user, showing the channel's programs at their air times.
 */
@Composable
@JvmName("EpgRow_WpaYGFA")
fun EpgRow(
    channel: Channel,
    isFavorite: Boolean,
    isPlaying: Boolean = false,
    programs: List<Program>,
    guideStartMillis: Long,
    guideEndMillis: Long,
    nowState: State<Long>,
    channelWidth: Dp,
    columnGap: Dp,
    viewportWidth: Dp,
    timelineWidth: Dp,
    density: EpgDensity,
    rowHeight: Dp,
    channelId: Long,
    scrollState: ScrollState,
    reminderKeys: Set<String> = emptySet(),
    recordingKeys: Set<String> = emptySet(),
    onChannelClick: () -> Unit,
    onChannelLongClick: (() -> Unit)? = null,
    onChannelFocused: (Program?) -> Unit,
    onProgramClick: (Program) -> Unit,
    onProgramFocused: (Program) -> Unit
) {
    val isChannelFocused = remember { mutableStateOf(false) }
    // The channel cell's vertical padding and logo size follow the same density ordinals (0, 1, 2)
    // as the row height.
    val channelPadding = when (density.ordinal) {
        0 -> 3.dp
        1 -> 4.dp
        2 -> 5.dp
        else -> throw NoWhenBranchMatchedException()
    }
    val logoSize = when (density.ordinal) {
        0 -> 22.dp
        1 -> 24.dp
        2 -> 26.dp
        else -> throw NoWhenBranchMatchedException()
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(rowHeight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TvClickableSurface(
            onClick = onChannelClick,
            modifier = Modifier
                .width(channelWidth)
                .fillMaxHeight()
                .onFocusChanged { state ->
                    isChannelFocused.value = state.isFocused
                    // When the channel cell gains focus, it reports the program airing at that
                    // moment (start at or before now, end after now), or null if none. For
                    // example, programs 10:00–11:00 and 11:00–12:00 with now at 11:00 report the
                    // second one.
                    if (state.isFocused) {
                        val now = nowState.value
                        onChannelFocused(programs.firstOrNull { it.startTime <= now && it.endTime > now })
                    }
                },
            shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(CardCornerRadius)),
            colors = ClickableSurfaceDefaults.colors(
                containerColor = AppColors.Surface,
                focusedContainerColor = AppColors.SurfaceFocused
            ),
            border = ClickableSurfaceDefaults.border(
                focusedBorder = tvFocusBorder(RoundedCornerShape(CardCornerRadius), FocusBorderStyle.Default)
            ),
            scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
            onLongClick = onChannelLongClick
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 7.dp, vertical = channelPadding)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ChannelLogoBadge(
                    channel.name,
                    channel.logoUrl,
                    Modifier
                        .width(logoSize)
                        .height(logoSize),
                    RoundedCornerShape(6.dp)
                )
                // Builds the label from an optional leading symbol for the playing channel, the
                // channel number only when it is positive, and the name; playing, number 5 and
                // name "News" give the symbol followed by "5. News".
                val label = buildString {
                    if (isPlaying) {
                        append("\u25b6 ")
                    }
                    if (channel.number > 0) {
                        append("${channel.number}. ")
                    }
                    append(channel.name)
                }
                Text(
                    text = label,
                    modifier = Modifier,
                    color = when {
                        // The playing colour wins over the focused colour, which wins over the
                        // default colour.
                        isPlaying -> AppColors.Accent
                        isChannelFocused.value -> AppColors.OnFocused
                        else -> AppColors.TextPrimary
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge
                )
                // The badge shows when the channel is a favourite or supports catch-up. Its text
                // comes from one of two string resources, and catch-up takes precedence when both
                // are true.
                if (isFavorite || channel.catchUpSupported) {
                    Box(
                        // The name is measured first and keeps its width; the badge takes what is left.
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .background(AppColors.Accent.copy(alpha = 0.16f), CircleShape)
                            .padding(horizontal = 5.dp, vertical = 1.dp)
                    ) {
                        Text(
                            text = stringResource(if (channel.catchUpSupported) 2131755896 else 2131755275),
                            color = AppColors.Accent,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.width(columnGap))

        // Keep only programs inside the guide window and drop ones overlapping an earlier program.
        val visiblePrograms = remember(programs, guideStartMillis, guideEndMillis) {
            // Keeps programs that overlap the window at all, then sorts them by start and then end
            // so the greedy pass below keeps the earliest-starting program.
            val sorted = programs
                .filter { it.endTime > guideStartMillis && it.startTime < guideEndMillis }
                .sortedWith(compareBy({ it.startTime }, { it.endTime }))
            val result = ArrayList<Program>(sorted.size)
            // A program is kept only if it starts at or after the end of the last kept one. For
            // example, A 10:00–11:00, B 10:30–11:30 and C 11:00–12:00 keep A and C and drop B.
            var lastEnd = Long.MIN_VALUE
            for (program in sorted) {
                if (program.startTime >= lastEnd) {
                    result.add(program)
                    lastEnd = program.endTime
                }
            }
            result
        }
        val timeFormat = LocalTimeFormat.current
        // The formatter is rebuilt only when the time format from composition locals changes, and
        // the zone is read once per row.
        val dateTimeFormatter = remember(timeFormat) { timeFormat.formatter() }
        val zoneId = remember { ZoneId.systemDefault() }

        Box(
            modifier = Modifier
                .width(viewportWidth)
                .fillMaxHeight()
                .background(AppColors.Surface, RoundedCornerShape(CardCornerRadius))
        ) {
            // The row is as wide as the whole timeline but sits inside a box the width of the
            // viewport. With user scrolling disabled, its horizontal position comes only from the
            // shared scroll state, so it matches the header and the other rows.
            Row(
                modifier = Modifier
                    .width(timelineWidth)
                    .horizontalScroll(scrollState, enabled = false),
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .width(timelineWidth)
                        .fillMaxHeight()
                ) {
                    // A row with no program in the window shows a centred placeholder text from a
                    // string resource.
                    if (visiblePrograms.isEmpty()) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text(
                                text = stringResource(2131755311),
                                color = AppColors.TextSecondary
                            )
                        }
                    } else {
                        for (program in visiblePrograms) {
                            // A program with no positive providerId of its own falls back to its
                            // channel's providerId, so keys are built against the same provider
                            // the key sets use.
                            val providerId = program.providerId.takeIf { it > 0L } ?: channel.providerId
                            // The emptiness check skips building the key string when there are no
                            // reminders. The reminder key includes the channel and the start time,
                            // so only that exact airing is marked.
                            val hasReminder = reminderKeys.isNotEmpty() &&
                                reminderKeys.contains(reminderKey(providerId, program.channelId, program.title, program.startTime))
                            // The recording key has only the title and the provider, so every
                            // airing with the same normalised title on that provider is marked.
                            val hasRecording = recordingKeys.isNotEmpty() &&
                                recordingKeys.contains(recordingKey(program.title, providerId))
                            ProgramItem(
                                program = program,
                                density = density,
                                guideStartMillis = guideStartMillis,
                                guideEndMillis = guideEndMillis,
                                timelineWidth = timelineWidth,
                                formatter = dateTimeFormatter,
                                zoneId = zoneId,
                                nowState = nowState,
                                hasReminder = hasReminder,
                                hasRecording = hasRecording,
                                onClick = { onProgramClick(program) },
                                onFocused = { onProgramFocused(program) }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * A centred full-screen message with a title, plus a subtitle only when it is non-null and not
 * blank, and a button only when both actionLabel and onAction are given.
 */
@Composable
fun GuideMessageState(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    actionLabel: String?,
    onAction: (() -> Unit)?
) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.padding(horizontal = Spacing.xxl),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                color = AppColors.TextPrimary,
                style = MaterialTheme.typography.titleLarge
            )
            if (subtitle != null && !subtitle.isBlank()) {
                Text(
                    text = subtitle,
                    color = AppColors.TextSecondary,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            if (actionLabel != null && onAction != null) {
                TvButton(
                    onClick = onAction,
                    colors = ButtonDefaults.colors(
                        containerColor = AppColors.Accent,
                        contentColor = Color.White
                    )
                ) {
                    Text(text = actionLabel)
                }
            }
        }
    }
}

/**
 * The time ruler above the grid: a current-time label over the channel column, and on the right
 * half-hour tick labels on a strip that follows the shared program scroll offset.
 */
@Composable
@JvmName("GuideTimelineHeader")
internal fun GuideTimelineHeader(
    guideStartMillis: Long,
    guideEndMillis: Long,
    channelWidth: Dp,
    columnGap: Dp,
    viewportWidth: Dp,
    timelineWidth: Dp,
    markerStepMillis: Long,
    programScrollState: ScrollState
) {
    val now = currentGuideNow()
    val timeFormat = LocalTimeFormat.current
    val dateTimeFormatter = remember(timeFormat) { timeFormat.formatter() }
    val zoneId = remember { ZoneId.systemDefault() }
    // Same 1 ms floor as the grid, so marker fractions never divide by zero.
    val guideDuration = (guideEndMillis - guideStartMillis).coerceAtLeast(1L)
    // Markers sit on step boundaries from the first one at or after the guide start.
    val markers = remember(guideStartMillis, guideEndMillis, markerStepMillis) {
        buildList {
            val remainder = guideStartMillis % markerStepMillis
            // Rounds the guide start up to the next step boundary. For example, with a start whose
            // remainder is 600,000 ms, the first marker is start + 1,200,000. The loop then adds
            // markers up to and including the guide end.
            var markerMillis = if (remainder == 0L) guideStartMillis else markerStepMillis - remainder + guideStartMillis
            while (markerMillis <= guideEndMillis) {
                add(markerMillis)
                markerMillis += markerStepMillis
            }
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 2.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // Fills exactly the channel column plus the gap, so the ruler on its right lines up with
        // the rows' timelines.
        Box(
            modifier = Modifier
                .width(channelWidth + columnGap)
                .height(20.dp)
                .padding(start = Spacing.sm, end = 6.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // This label always uses a fixed English pattern, independent of LocalTimeFormat, and
            // is reformatted only when now changes.
            val dateFormat = remember { SimpleDateFormat("MMM d  h:mm a", Locale.US) }
            val nowLabel = remember(now, dateFormat) { dateFormat.format(Date(now)) }
            Text(
                text = nowLabel,
                color = AppColors.Accent,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = timeLabelStyle(MaterialTheme.typography.labelSmall)
            )
        }
        Column(
            modifier = Modifier.width(viewportWidth),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .width(viewportWidth)
                    .height(20.dp)
            ) {
                Row(
                    modifier = Modifier
                        .width(timelineWidth)
                        .horizontalScroll(programScrollState, enabled = false),
                    verticalAlignment = Alignment.Top
                ) {
                    Box(
                        modifier = Modifier
                            .width(timelineWidth)
                            .height(20.dp)
                    ) {
                        // Each marker is placed by padding equal to its share of the timeline. For
                        // example, a marker 45 minutes into a 3-hour window on a 1200 dp timeline
                        // sits at 1200 × 0.25 = 300 dp.
                        markers.forEach { markerMillis ->
                            val markerFraction =
                                ((markerMillis - guideStartMillis).toFloat() / guideDuration).coerceIn(0f, 1f)
                            Column(
                                modifier = Modifier.padding(start = timelineWidth * markerFraction),
                                verticalArrangement = Arrangement.spacedBy(2.dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Marker labels use the same formatter and zone as the program
                                // cells, so tick times and program times read alike.
                                val markerLabel = dateTimeFormatter.format(Instant.ofEpochMilli(markerMillis).atZone(zoneId))
                                Text(
                                    text = markerLabel,
                                    modifier = Modifier
                                        .width(64.dp)
                                        // Centred on its tick, but never before the timeline's start, where it would be cut.
                                        .offset(x = -minOf(32.dp, timelineWidth * markerFraction)),
                                    color = AppColors.TextSecondary,
                                    textAlign = TextAlign.Center,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.labelSmall
                                )
                                // A 1 dp tick drawn under each label at the marker's x position.
                                Box(
                                    modifier = Modifier
                                        .width(1.dp)
                                        .height(8.dp)
                                        .background(Color.White.copy(alpha = 0.16f), RectangleShape)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the current-time line across the grid, and only when now lies within the guide window and
 * its x position falls inside the visible timeline viewport.
 */
@Composable
@JvmName("NowLineOverlay")
internal fun NowLineOverlay(
    channelWidth: Dp,
    columnGap: Dp,
    viewportWidth: Dp,
    timelineWidth: Dp,
    nowState: State<Long>,
    guideStartMillis: Long,
    guideEndMillis: Long,
    programScrollState: ScrollState
) {
    val nowMillis = nowState.value
    // Outside the window, nothing is composed at all.
    if (guideStartMillis > nowMillis || nowMillis > guideEndMillis) {
        return
    }
    // The fraction is clamped to 0..1; here the denominator has no 1 ms floor, unlike the header
    // and cells.
    val nowFraction =
        ((nowMillis - guideStartMillis).toFloat() / (guideEndMillis - guideStartMillis)).coerceIn(0f, 1f)
    // The scroll offset is kept in pixels by ScrollState, so it is converted to dp before being
    // combined with the other widths.
    val scrollOffset = with(LocalDensity.current) { programScrollState.value.toDp() }
    val timelineStart = channelWidth + columnGap
    // The x position inside the grid is the point's place on the full timeline, shifted right by
    // the channel column and gap and left by the scroll. For example, fraction 0.5 on a 2000 dp
    // timeline with a 184 dp start and 600 dp scrolled gives 1000 + 184 - 600 = 584 dp, inside the
    // range 184 to 960 for a 776 dp viewport.
    val nowX = timelineWidth * nowFraction + timelineStart - scrollOffset
    // Only draw while the line falls inside the visible timeline viewport.
    if (nowX >= timelineStart && nowX <= timelineStart + viewportWidth) {
        val lineWidth = 10.dp
        val lineColor = AppColors.Accent.copy(alpha = 0.6f)
        // A 10 dp canvas is centred on nowX through its start padding (584 - 5 = 579 dp in the
        // example), which is floored at 0. It draws a 2 dp line down its middle.
        Canvas(
            modifier = Modifier
                .padding(start = maxOf(nowX - lineWidth / 2, 0.dp))
                .width(lineWidth)
                .fillMaxHeight()
        ) {
            drawLine(
                color = lineColor,
                start = Offset(size.width / 2f, 0f),
                end = Offset(size.width / 2f, size.height),
                strokeWidth = 2.dp.toPx()
            )
        }
    }
}

/**
 * One program cell, placed on its channel's timeline by start padding and given a width from the
 * part of the program inside the guide window. Its look changes with focus, with whether it is
 * airing, and with the reminder and recording marks.
 */
@Composable
fun ProgramItem(
    program: Program,
    density: EpgDensity,
    guideStartMillis: Long,
    guideEndMillis: Long,
    timelineWidth: Dp,
    formatter: DateTimeFormatter? = null,
    zoneId: ZoneId? = null,
    nowState: State<Long>,
    hasReminder: Boolean = false,
    hasRecording: Boolean = false,
    onClick: () -> Unit,
    onFocused: () -> Unit
) {
    val isProgramFocused = remember { mutableStateOf(false) }
    // derivedStateOf notifies only when the airing flag flips, not on every tick of nowState,
    // which limits how often the cell recomposes. The start is inclusive and the end exclusive.
    val isAiring = remember(program.startTime, program.endTime, nowState) {
        derivedStateOf {
            val now = nowState.value
            now >= program.startTime && now < program.endTime
        }
    }
    val timeFormat = LocalTimeFormat.current
    // Uses the formatter and zone passed by the row when given, and otherwise builds its own from
    // LocalTimeFormat and the system zone.
    val dateTimeFormatter = formatter ?: remember(timeFormat) { timeFormat.formatter() }
    val zone = zoneId ?: remember { ZoneId.systemDefault() }
    val startLabel = remember(program.startTime, dateTimeFormatter, zone) {
        dateTimeFormatter.format(Instant.ofEpochMilli(program.startTime).atZone(zone))
    }
    val endLabel = remember(program.endTime, dateTimeFormatter, zone) {
        dateTimeFormatter.format(Instant.ofEpochMilli(program.endTime).atZone(zone))
    }

    val guideDuration = (guideEndMillis - guideStartMillis).coerceAtLeast(1L)
    // The cell is clipped to the window: a program that started before the guide begins at the
    // left edge.
    val visibleStart = maxOf(program.startTime, guideStartMillis)
    // The visible end is at least 1 ms after the visible start, so the width fraction is never
    // zero or negative.
    val visibleEnd = maxOf(visibleStart + 1L, minOf(program.endTime, guideEndMillis))
    val guideDurationFloat = guideDuration.toFloat()
    val startFraction = ((visibleStart - guideStartMillis) / guideDurationFloat).coerceIn(0f, 1f)
    val widthFraction = ((visibleEnd - visibleStart) / guideDurationFloat).coerceIn(0f, 1f)
    val startOffset = timelineWidth * startFraction
    // A floor on the cell's width that grows with density ordinal, so very short programs stay
    // focusable and legible.
    val minWidth = when (density.ordinal) {
        0 -> 40.dp
        1 -> 48.dp
        2 -> 56.dp
        else -> throw NoWhenBranchMatchedException()
    }
    // Example: a 10-minute program in a 3-hour window on a 1200 dp timeline is 1200 × 600,000 /
    // 10,800,000 ≈ 66.7 dp, above the 48 dp floor for ordinal 1. That makes it both narrow and
    // tiny.
    val itemWidth = maxOf(timelineWidth * widthFraction, minWidth)
    // Below 148 dp a cell is narrow, and below 116 dp it is also tiny. These thresholds drive the
    // padding, the text sizes and whether the time range is shown.
    val isNarrow = itemWidth < 148.dp
    val isTiny = itemWidth < 116.dp
    val verticalInset = when (density.ordinal) {
        0, 1 -> 2.dp
        2 -> 3.dp
        else -> throw NoWhenBranchMatchedException()
    }
    // Horizontal padding shrinks in steps with width: 8 dp, then 6 dp when narrow, then 5 dp when
    // tiny.
    val horizontalPadding = if (isTiny) 5.dp else if (isNarrow) 6.dp else 8.dp
    val verticalPadding = when (density.ordinal) {
        0 -> 2.dp
        1 -> 3.dp
        2 -> 4.dp
        else -> throw NoWhenBranchMatchedException()
    }

    val typography = MaterialTheme.typography
    // A tiny cell uses the 10 sp title. A cell that is neither narrow nor in COMPACT density gets
    // 12 sp, and every other case gets 11 sp.
    val titleStyle = if (isTiny) {
        typography.labelSmall.copy(fontSize = 10.sp, lineHeight = 11.sp)
    } else if (!isNarrow && density != EpgDensity.COMPACT) {
        typography.labelLarge.copy(fontSize = 12.sp, lineHeight = 14.sp)
    } else {
        typography.labelMedium.copy(fontSize = 11.sp, lineHeight = 12.sp)
    }
    // The time line gets 10 sp only in wide cells outside COMPACT density, and 9 sp otherwise.
    val timeStyle = if (!isNarrow && density != EpgDensity.COMPACT) {
        timeLabelStyle(typography.labelSmall).copy(fontSize = 10.sp, lineHeight = 11.sp)
    } else {
        timeLabelStyle(typography.labelSmall).copy(fontSize = 9.sp, lineHeight = 10.sp)
    }

    // Padding by startOffset, rather than an offset, places the cell inside its parent Box. A
    // focused scale of 1 keeps focused cells from growing over their neighbours.
    TvClickableSurface(
        onClick = onClick,
        modifier = Modifier
            .padding(start = startOffset, top = verticalInset, bottom = verticalInset)
            .width(itemWidth)
            .fillMaxHeight()
            .onFocusChanged { state ->
                isProgramFocused.value = state.isFocused
                if (state.isFocused) {
                    onFocused()
                }
            },
        shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(CardCornerRadius)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (isAiring.value) AppColors.Accent.copy(alpha = 0.2f) else AppColors.Surface,
            focusedContainerColor = AppColors.SurfaceFocused
        ),
        border = ClickableSurfaceDefaults.border(
            border = Border(
                border = BorderStroke(1.dp, Color.White.copy(alpha = 0.12f)),
                shape = RoundedCornerShape(CardCornerRadius)
            ),
            focusedBorder = tvFocusBorder(RoundedCornerShape(CardCornerRadius), FocusBorderStyle.Default)
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f)
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The focused colour wins over the airing colour, which wins over the default
                // colour.
                Text(
                    text = program.title,
                    color = if (isProgramFocused.value) {
                        AppColors.OnFocused
                    } else if (isAiring.value) {
                        AppColors.Accent
                    } else {
                        AppColors.TextPrimary
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleStyle
                )
                // Tiny cells show only the title; the start–end line is left out.
                if (!isTiny) {
                    Text(
                        text = "$startLabel - $endLabel",
                        color = if (isProgramFocused.value) AppColors.OnFocusedMuted else AppColors.TextSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = timeStyle
                    )
                }
            }
            // The marks sit in the top-end corner: the recording dot comes before the reminder
            // bell when both are present.
            if (hasReminder || hasRecording) {
                Row(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 2.dp, end = 3.dp),
                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (hasRecording) {
                        Box(
                            modifier = Modifier
                                .size(7.dp)
                                .background(Color(0xFFE53935), CircleShape)
                        )
                    }
                    if (hasReminder) {
                        Icon(
                            imageVector = Icons.Filled.Notifications,
                            contentDescription = null,
                            modifier = Modifier.size(11.dp),
                            tint = AppColors.Accent
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds a recording key from the provider and the trimmed, lower-cased title. For example, title
 * "  News " with provider 7 gives "rec:7:news"; a null title gives "rec:7:".
 */
fun recordingKey(title: String?, providerId: Long): String {
    val normalizedTitle = title?.trim()?.lowercase()
    return "rec:" + providerId + ":" + (normalizedTitle ?: "")
}

/**
 * Builds a reminder key from the provider, the trimmed channel id, the trimmed lower-cased title
 * and the exact start time. For example, (7, " ch1", "News", 5000) gives "rem:7:ch1:news:5000".
 */
fun reminderKey(providerId: Long, channelId: String, title: String, startTime: Long): String {
    val normalizedChannelId = channelId.trim()
    val normalizedTitle = title.trim().lowercase()
    return "rem:$providerId:$normalizedChannelId:$normalizedTitle:$startTime"
}

/** The now line over a second guide (the given TimelineOverlayContent, kind 0): as [NowLineOverlay]. */
@Composable
@JvmName("NowLineOverlay2")
internal fun NowLineOverlay2(
    channelWidth: Dp, columnGap: Dp, viewportWidth: Dp, timelineWidth: Dp, nowState: State<Long>,
    guideStartMillis: Long, guideEndMillis: Long, programScrollState: ScrollState,
) = NowLineOverlay(channelWidth, columnGap, viewportWidth, timelineWidth, nowState, guideStartMillis, guideEndMillis, programScrollState)
