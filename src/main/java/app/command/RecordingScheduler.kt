/*
 * Checks a schedule-recording command and turns it into a recording request for the recording
 * manager. When the command cannot be recorded, it returns an error result instead.
 */
package app.command

import app.recording.RecordingManager
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.RecordingRequest
import com.bririro.domain.model.Result

class RecordingScheduler(private val recordingManager: RecordingManager) {
    suspend fun scheduleRecording(command: ScheduleRecordingCommand): Any? {
        // The next programme takes precedence, and the current one is used only when no next
        // programme is given.
        val program = command.nextProgram ?: command.currentProgram
        // All five checks must pass: live content, a channel, a positive provider id, a programme
        // and a non-blank stream URL.
        if (command.contentType != ContentType.LIVE || command.channel == null || command.providerId <= 0L || program == null || command.streamUrl.isBlank()) {
            return Result.error("Recording needs guide timing for the current live channel.")
        }
        // Never start before the moment the command was created
        val startTime = maxOf(command.nowMs, program.startTime)
        // Example: nowMs 1000 and a programme running 500 to 1000 give a start of 1000, which is
        // not before the end, so it is rejected.
        if (startTime >= program.endTime) {
            return Result.error("The selected program has already ended. Refresh the guide and try again.")
        }
        return recordingManager.schedule(
            recordingRequest = RecordingRequest(
                providerId = command.providerId,
                channelId = command.channel.id,
                channelName = command.channel.name,
                streamUrl = command.streamUrl,
                startTime = startTime,
                endTime = program.endTime,
                programTitle = program.title,
                recurrence = command.recurrence
            )
        )
    }
}
