/*
 * Schedules a live recording of one guide program and reports the outcome through the view model's
 * UI state. On success it logs connection usage and posts a confirmation. A failure mentioning
 * conflicts loads overlapping runs and stores them with a ready-made request to resolve. Other
 * failures post their message.
 */
package app.guide

import android.util.Log
import app.command.ScheduleRecordingCommand
import app.recording.loadOverlappingRuns
import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Program
import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.RecordingRequest
import com.bririro.domain.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.Locale

internal suspend fun scheduleRecording(
    channel: Channel,
    program: Program,
    recurrence: RecordingRecurrence,
    model: EpgViewModel
) {
    // The command is built for live content with nextProgram null, and the chosen recurrence is
    // passed through.
    when (
        val result = model.recordingScheduler.scheduleRecording(
            ScheduleRecordingCommand(
                contentType = ContentType.LIVE,
                providerId = channel.providerId,
                channel = channel,
                streamUrl = channel.streamUrl,
                currentProgram = program,
                nextProgram = null,
                recurrence = recurrence
            )
        )
    ) {
        is Result.Success<*> -> {
            // Diagnostic (RecFix): confirm recording scheduled via TV guide + usage
            val isDefaultBadgeTitle = program.title.trim().lowercase(Locale.ROOT)
            // For provider 3 and title " Evening News " the key is rec:3:evening news. Trimming
            // and lowercasing with Locale.ROOT make it independent of spacing, case and device
            // locale.
            val defaultBadgeKey = "rec:${channel.providerId}:${isDefaultBadgeTitle}"
            // The usage label feeds both the log line and the user message.
            val usage = withContext(Dispatchers.IO) {
                model.recordingManager.calculateConnectionUsage(channel.providerId)
            }
            Log.i(
                "RecFix",
                "EpgViewModel.scheduleRecording OK title=\"${program.title}\" badgeKey=$defaultBadgeKey " +
                    "start=${program.startTime} end=${program.endTime} usage=${usage.label}"
            )
            // The confirmation goes into the error field, the same field failures use below.
            model.uiState.update {
                it.copy(
                    error = "Recording scheduled: ${program.title} (using ${usage.label})"
                )
            }
        }
        is Result.Error -> {
            val message = result.message.orEmpty()
            // Conflicts are detected only by a case-insensitive "conflicts" substring, and a null
            // message becomes empty and never matches.
            if (message.contains("conflicts", ignoreCase = true)) {
                // The window starts no earlier than now, so a program that began ten minutes ago
                // is checked from the current time.
                val startTime = maxOf(System.currentTimeMillis(), program.startTime)
                val conflicts = withContext(Dispatchers.IO) {
                    model.recordingManager.loadOverlappingRuns(startTime, program.endTime)
                }
                // If no overlapping runs are found, control falls through to the plain error
                // message.
                if (conflicts.isNotEmpty()) {
                    model.uiState.update {
                        it.copy(
                            pendingRecordingConflict = RecordingConflictInfo(
                                conflictingItems = conflicts,
                                pendingRequest = RecordingRequest(
                                    providerId = channel.providerId,
                                    channelId = channel.id,
                                    channelName = channel.name,
                                    streamUrl = channel.streamUrl,
                                    programTitle = program.title,
                                    startTime = startTime,
                                    endTime = program.endTime,
                                    recurrence = recurrence
                                ),
                                programTitle = program.title ?: channel.name
                            )
                        )
                    }
                    return
                }
            }
            // A blank or null message is shown as a generic failure text.
            model.uiState.update {
                it.copy(
                    error = message.ifBlank { "Failed to schedule recording" }
                )
            }
        }
        else -> Unit
    }
}
