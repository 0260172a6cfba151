/*
 * Starts a one-off live recording of one program on one channel and tells the user how it went. On
 * success it looks up the provider's connection usage, logs it and shows it in a message. On error
 * it shows the error text, or a default text if that is blank.
 */
package app.player.coroutines

import android.util.Log
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ConnectionUsage
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Program
import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.command.ScheduleRecordingCommand

class ManualRecordingStarter(private val channel: Channel, private val model: PlayerViewModel, private val program: Program) {
    suspend fun start() {
        // RecordingRecurrence.NONE makes this a single recording, and any Result that is neither
        // Success nor Error is ignored without a message.
        when (val result = model.recordingManager.startRecording(
                ScheduleRecordingCommand(
                    ContentType.LIVE, channel.providerId,
                    channel, channel.streamUrl,
                    program, null, RecordingRecurrence.NONE
                )
            )) {
            is Result.Success -> {
                // The repository lookup runs on Dispatchers.IO so it does not block the calling
                // dispatcher, and it happens only after the recording has started.
                val usage: ConnectionUsage = withContext(Dispatchers.IO) { model.providerRepository.connectionUsage(channel.providerId) }
                Log.i("RecFix", "toggleCurrentChannelRecording->startManualRecording OK title=\"${program.title}\" badgeKey=rec:${channel.providerId}:${program.title.trim().lowercase()} start=${program.startTime} end=${program.endTime} usage=${usage.label}")
                model.showMessage("Recording started: ${program.title} (using ${usage.label})")
            }
            is Result.Error -> model.showMessage(result.message?.takeIf { it.isNotBlank() } ?: "Failed to start recording", RecoveryType.SOURCE)
            else -> Unit
        }
    }
}
