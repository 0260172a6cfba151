@file:JvmName("RecordingComposables")

package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bririro.app.R
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.compose.focus.TvButton
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingStatus

// The settings' recording cards and rows under the names their compiled restart lambdas call
// (RecordingInfoCardContent, RecordingActionsCardContent, RecordingActionsAction, EpgRefreshAction).

@Composable
private fun ActionButton(label: String, enabled: Boolean = true, onClick: () -> Unit) {
    TvButton(onClick = onClick, enabled = enabled) { Text(label) }
}

/**
 * The recording storage: its folder and place, the free space and whether it can be written, how many recordings
 * run and wait, the file name pattern, the retention and the parallel limit; [notice] and [warning] are string
 * resources shown under it (0: none).
 */
@Composable
fun RecordingInfoCard(
    displayName: String?,
    outputDirectory: String?,
    availableBytes: Long?,
    isWritable: Boolean,
    activeCount: Int,
    scheduledCount: Int,
    fileNamePattern: String,
    retentionDays: Int?,
    maxSimultaneousRecordings: Int,
    notice: Int,
    warning: Int,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Storage: ${displayName ?: "Not set"}${outputDirectory?.let { " ($it)" } ?: ""}")
        Text("Free: ${availableBytes?.let { "${it / (1024 * 1024)} MB" } ?: "Unknown"}, ${if (isWritable) "writable" else "not writable"}")
        Text("Recording: $activeCount, scheduled: $scheduledCount")
        Text("File names: $fileNamePattern")
        Text("Kept: ${retentionDays?.let { "$it days" } ?: "Always"}, at most $maxSimultaneousRecordings at once")
        if (notice != 0) Text(stringResource(notice))
        if (warning != 0) Text(stringResource(warning))
    }
}

/** The recordings' actions: record now, pick a file, clear the failed ones, then the recording settings' dialogs and the recordings. */
@Composable
fun RecordingActionsCard(
    schedulingEnabled: Boolean,
    onRecordNow: (Any?) -> Unit,
    onStartPicker: () -> Unit,
    onClearFailed: () -> Unit,
    onStopCurrent: () -> Unit,
    onPauseCurrent: () -> Unit,
    onResumeCurrent: () -> Unit,
    onCancelScheduled: () -> Unit,
    onDeleteCompleted: () -> Unit,
    onScheduleNext: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ActionButton("Record now", schedulingEnabled) { onRecordNow(null) }
            ActionButton("Pick file", onClick = onStartPicker)
            ActionButton("Schedule next", schedulingEnabled, onScheduleNext)
            ActionButton("Clear failed", onClick = onClearFailed)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The given SettingsScreenContent.2 hands .7's card the recording pattern, retention, concurrency and
            // padding dialogs' flags and the recordings browser's, in this order: each button opens its own.
            ActionButton(stringResource(R.string.settings_recording_pattern), onClick = onStopCurrent)
            ActionButton(stringResource(R.string.settings_recording_retention), onClick = onPauseCurrent)
            ActionButton(stringResource(R.string.settings_recording_concurrency), onClick = onResumeCurrent)
            ActionButton(stringResource(R.string.settings_recording_padding_title), onClick = onCancelScheduled)
            ActionButton(stringResource(R.string.settings_section_recording), onClick = onDeleteCompleted)
        }
    }
}

/** A recording's actions by its status: play or open a finished one, stop a running one, cancel a planned one, retry a failed one. */
@Composable
private fun RecordingItemActions(item: RecordingItem, onPlay: () -> Unit, onStop: () -> Unit, onSelect: (Any?) -> Unit, onCancel: () -> Unit,
    onRetry: () -> Unit, onDismiss: () -> Unit, onOpen: () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        when (item.status) {
            RecordingStatus.RECORDING -> ActionButton("Stop", onClick = onStop)
            RecordingStatus.SCHEDULED -> ActionButton("Cancel", onClick = onCancel)
            RecordingStatus.COMPLETED -> { ActionButton("Play", onClick = onPlay); ActionButton("Open", onClick = onOpen) }
            else -> ActionButton("Retry", onClick = onRetry)
        }
        ActionButton("Select") { onSelect(item) }
        ActionButton("Close", onClick = onDismiss)
    }
}

@Composable
fun recordingActionsColumn(item: RecordingItem, onPlay: () -> Unit, onStop: () -> Unit, onSelect: (Any?) -> Unit, onCancel: () -> Unit,
    onRetry: () -> Unit, onDismiss: () -> Unit, onOpen: () -> Unit, scope: ColumnScope): Any {
    Text(item.programTitle ?: item.channelName)
    RecordingItemActions(item, onPlay, onStop, onSelect, onCancel, onRetry, onDismiss, onOpen)
    return Unit
}

@Composable
fun recordingActionsPanel(item: RecordingItem, onPlay: () -> Unit, onStop: () -> Unit, onSelect: (Any?) -> Unit, onCancel: () -> Unit,
    onRetry: () -> Unit, onDismiss: () -> Unit, onOpen: () -> Unit, scope: ColumnScope): Any {
    Text("${item.channelName}: ${item.programTitle ?: ""} (${item.status.name.lowercase()})")
    RecordingItemActions(item, onPlay, onStop, onSelect, onCancel, onRetry, onDismiss, onOpen)
    return Unit
}

@Composable
fun recordingActionsRow(item: RecordingItem, onPlay: () -> Unit, onStop: () -> Unit, onSelect: (Any?) -> Unit, onCancel: () -> Unit,
    onRetry: () -> Unit, onDismiss: () -> Unit, onOpen: () -> Unit, scope: BoxScope): Any {
    RecordingItemActions(item, onPlay, onStop, onSelect, onCancel, onRetry, onDismiss, onOpen)
    return Unit
}

/** One figure line: [text] and its two values. */
@Composable
fun recordingStatLine(text: String, value: Int, secondValue: Int) {
    Text("$text: $value / $secondValue")
}

/** A recording's meta line (channel, time, size): [text] in [color] (a packed Color), ActionDispatcher's kind 1. */
@Composable
fun recordingMetaLine(text: String, color: Long) = ColoredText(text, color, androidx.tv.material3.MaterialTheme.typography.bodySmall)
