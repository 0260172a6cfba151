/*
 * Schedules a live recording for a guide program and reports the outcome as a player notice. It
 * builds a ScheduleRecordingCommand and passes it to the view model's recording scheduler. On
 * success, it reads the provider's connection usage on the IO dispatcher and shows it. On an error
 * whose message mentions conflicts, it counts the overlapping scheduled runs before choosing the
 * message. Both paths cast the view model's recording repository to RecordingManager, so any other
 * type throws ClassCastException.
 */
package app.player.coroutines

import android.util.Log
import app.command.ScheduleRecordingCommand
import app.recording.loadOverlappingRuns
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Program
import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GuideRecordingScheduler(
    val channel: Channel,
    val program: Program,
    val recurrence: RecordingRecurrence,
    val viewModel: PlayerViewModel
) {
    suspend operator fun invoke() {
        val contentType = ContentType.LIVE
        val providerId = channel.providerId
        val streamUrl = channel.streamUrl
        val command = ScheduleRecordingCommand(
            contentType,
            providerId,
            this.channel,
            streamUrl,
            this.program,
            null,
            this.recurrence
        )
        val result = viewModel.recordingScheduler.scheduleRecording(command)
        when (result) {
            is Result.Success<*> -> {
                val mgr = viewModel.recordingRepository as app.recording.RecordingManager
                // The usage label is shown in the success notice as well as in the log line.
                val usage = withContext(Dispatchers.IO) {
                    mgr.calculateConnectionUsage(channel.providerId)
                }
                Log.i(
                    "RecFix",
                    "scheduleGuideRecording OK title=\"${this.program.title}\" badgeKey=rec:" +
                        "${this.channel.providerId}:${this.program.title.trim().lowercase()}" +
                        " start=${this.program.startTime} end=${this.program.endTime}" +
                        " usage=${usage.label}"
                )
                val scheduledMessage = "Recording scheduled: ${this.program.title} (using ${usage.label})"
                this.viewModel.showPlayerNotice(scheduledMessage)
            }
            is Result.Error -> {
                val msg = result.message ?: ""
                val contains = msg.contains("conflicts", ignoreCase = true)
                if (contains) {
                    // The conflict window starts at whichever is later, now or the program start.
                    // For example, with start 1_000, now 5_000 and end 9_000, only 5_000 to 9_000
                    // is checked, so runs that ended before now are not counted.
                    val max = maxOf(System.currentTimeMillis(), this.program.startTime)
                    val mgr = viewModel.recordingRepository as app.recording.RecordingManager
                    val endTime = this.program.endTime
                    val providerId = this.channel.providerId

                    val conflicts = withContext(Dispatchers.IO) {
                        mgr.loadOverlappingRuns(max, endTime)
                    }

                    val nonEmpty = conflicts.isNotEmpty()
                    // A non-empty overlap list replaces the scheduler's message with a count and
                    // returns early.
                    if (nonEmpty) {
                        val msg = "Recording conflicts with ${conflicts.size} scheduled recording(s)"
                        this.viewModel.showPlayerNotice(msg, RecoveryType.SOURCE)
                        return
                    }
                    // No overlap was found here, so the scheduler's own message is used, or the
                    // default text if that message is blank.
                    val toast = msg.ifBlank { "Failed to schedule recording" }
                    this.viewModel.showPlayerNotice(toast, RecoveryType.SOURCE)
                } else {
                    val toast = msg.ifBlank { "Failed to schedule recording" }
                    this.viewModel.showPlayerNotice(toast, RecoveryType.SOURCE)
                }
            }
            else -> {}
        }
    }
}
