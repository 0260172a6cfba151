package app.ui.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.player.coroutines.PlayerTimeshiftUiState
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.LiveChannelVariant
import com.bririro.domain.model.Program
import com.bririro.domain.model.RecordingStatus

/**
 * The channel's information over the live player (PlayerControlsOverlayParts.4's animated content; the given
 * ChannelInfoOverlayInvoker redraws it through PlayerOverlays): the channel, its number and category, the programme
 * on air and the next one, and the overlay's actions: previous/next channel, play/pause, seek, live, guide, channel
 * list, record or stop and the schedules, favourite, mute, tracks, statistics, sleep timer, aspect, multiview, cast,
 * settings and retry. Each press counts as an interaction ([onInteraction]: the overlay stays up). Parameters it draws
 * nothing for (the list counts, the sports overlays' flags) are taken and left.
 */
@OptIn(ExperimentalLayoutApi::class)
@Suppress("UNUSED_PARAMETER")
@Composable
fun ChannelInfoOverlay(
    channel: Channel?,
    channelNumber: Int,
    currentProgram: Program?,
    nextProgram: Program?,
    focusRequester: FocusRequester,
    categoryName: String?,
    categories: List<Category>,
    channels: List<Channel>,
    onChannelClick: (Channel) -> Unit,
    onRetry: () -> Unit,
    onInteraction: () -> Unit,
    onShowEpg: () -> Unit,
    onOpenChannelList: () -> Unit,
    status: RecordingStatus?,
    onStartRecording: () -> Unit,
    onStopRecording: () -> Unit,
    onScheduleOneTime: () -> Unit,
    onScheduleDaily: () -> Unit,
    onScheduleWeekly: () -> Unit,
    onCancelScheduledRecording: () -> Unit,
    onShowRecordingMenu: () -> Unit,
    onPreviousChannel: () -> Unit,
    onNextChannel: () -> Unit,
    onTogglePlayPause: () -> Unit,
    onSeekBackward: () -> Unit,
    onSeekForward: () -> Unit,
    onSeekToLiveEdge: () -> Unit,
    isPlaying: Boolean,
    selectedCategoryId: String?,
    audioOnly: Boolean,
    onOpenSettings: () -> Unit,
    sessionCount: Int,
    maxVisible: Int,
    favoriteCount: Int,
    variantCount: Int,
    isMuted: Boolean,
    onToggleMute: () -> Unit,
    onShowTrackPanel: () -> Unit,
    onHideTrackPanel: () -> Unit,
    onToggleTrackPanel: () -> Unit,
    onToggleStats: () -> Unit,
    onShowSleepTimer: () -> Unit,
    onCycleAspectRatio: () -> Unit,
    isFavorite: Boolean,
    onToggleFavorite: () -> Unit,
    onShowMultiView: () -> Unit,
    isCasting: Boolean,
    onStartCasting: () -> Unit,
    onStopCasting: () -> Unit,
    timeshiftState: PlayerTimeshiftUiState,
    onSelectVariant: (LiveChannelVariant) -> Unit,
    isFavoriteRailVisible: Boolean,
    onDismissSportsOverlay: () -> Unit,
    isLive: Boolean,
    isExpanded: Boolean,
    onToggleExpanded: () -> Unit,
    showNbaOverlay: Boolean = false,
    onShowSportsOverlay: () -> Unit = {},
) {
    @Composable
    fun action(label: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
        Button(onClick = { onInteraction(); onClick() }, modifier = modifier) { Text(label) }

    Column(Modifier.background(Color(0xE6202124)).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(listOfNotNull(channelNumber.takeIf { it > 0 }?.toString(), channel?.name).joinToString("  "), color = Color.White)
        if (!categoryName.isNullOrBlank()) Text(categoryName, color = Color.White)
        currentProgram?.let { Text("Now: ${it.title}", color = Color.White) }
        nextProgram?.let { Text("Next: ${it.title}", color = Color.White) }
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            action("Previous", onPreviousChannel, Modifier.focusRequester(focusRequester))
            action("Next", onNextChannel)
            action(if (isPlaying) "Pause" else "Play", onTogglePlayPause)
            action("Rewind", onSeekBackward)
            action("Forward", onSeekForward)
            if (isLive && timeshiftState.canSeekToLive) action("Live", onSeekToLiveEdge)
            action("Guide", onShowEpg)
            action("Channels", onOpenChannelList)
            if (isLive) {
                if (status == RecordingStatus.RECORDING) action("Stop recording", onStopRecording)
                else action("Record", onStartRecording)
                if (isExpanded) {
                    action("Record once", onScheduleOneTime)
                    action("Record daily", onScheduleDaily)
                    action("Record weekly", onScheduleWeekly)
                    if (status == RecordingStatus.SCHEDULED) action("Cancel recording", onCancelScheduledRecording)
                }
            }
            action(if (isFavorite) "Unfavorite" else "Favorite", onToggleFavorite)
            action(if (isMuted) "Unmute" else "Mute", onToggleMute)
            action("Tracks", onToggleTrackPanel)
            action("Statistics", onToggleStats)
            action("Sleep timer", onShowSleepTimer)
            if (!audioOnly) action("Aspect", onCycleAspectRatio)
            action("Multiview", onShowMultiView)
            if (isCasting) action("Stop casting", onStopCasting) else action("Cast", onStartCasting)
            action("Settings", onOpenSettings)
            action("Retry", onRetry)
            action(if (isExpanded) "Less" else "More", onToggleExpanded)
        }
    }
}
