package app.player.coroutines

import androidx.lifecycle.viewModelScope
import app.command.ScheduleRecordingCommand
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Program
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.RecordingStatus
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The player's recording actions on the live channel that plays: record the programme on air now, stop the
 * channel's running recording, schedule the programme (once, daily or weekly). The multiview's ViewModelState
 * extends it (its two shared instances).
 */
open class PlayerRecordingActions {
    companion object {
        /** The failure category of a capture's error (the given RecordingRunContinuation.kt's step asks it here). */
        @JvmStatic
        fun categorize(error: Throwable): com.bririro.domain.model.RecordingFailureCategory = when {
            error.message?.contains("storage", ignoreCase = true) == true -> com.bririro.domain.model.RecordingFailureCategory.STORAGE
            error.message?.contains("HTTP 401") == true || error.message?.contains("HTTP 403") == true -> com.bririro.domain.model.RecordingFailureCategory.AUTH
            error is java.io.IOException -> com.bririro.domain.model.RecordingFailureCategory.NETWORK
            else -> com.bririro.domain.model.RecordingFailureCategory.UNKNOWN
        }

        /** Deletes a recording's output file (the given DeleteRecordingJob.kt's step); true when nothing of it remains. */
        @JvmStatic
        fun delete(context: android.content.Context, outputUri: String?, outputDisplayPath: String?): Boolean =
            app.recording.RecordingStorageManager(context).delete(outputUri, outputDisplayPath)

        private fun programOnAir(viewModel: PlayerViewModel): Program? =
            viewModel.channelOverlay.value.currentProgram ?: viewModel.currentProgramFlow.value

        /** Records the programme on air on the current channel from now until it ends (ManualRecordingStarter). */
        @JvmStatic
        fun startManualRecording(viewModel: PlayerViewModel) {
            val channel = viewModel.currentChannel.value
            val program = programOnAir(viewModel)
            if (channel == null || program == null) {
                viewModel.showPlayerNotice("Recording needs guide timing for the current live channel.")
                return
            }
            viewModel.viewModelScope.launch { ManualRecordingStarter(channel, viewModel, program).start() }
        }

        /** Stops the recording that runs on the current channel, if one does. */
        @JvmStatic
        fun stopCurrentRecording(viewModel: PlayerViewModel) {
            viewModel.viewModelScope.launch { releaseRecording(viewModel) }
        }

        /** Schedules the programme on air (else the next one) on the current channel with [recurrence]. */
        @JvmStatic
        fun scheduleRecordingWithRecurrence(viewModel: PlayerViewModel, recurrence: RecordingRecurrence) {
            val channel = viewModel.currentChannel.value ?: return
            val overlay = viewModel.channelOverlay.value
            viewModel.viewModelScope.launch {
                val result = viewModel.recordingScheduler.scheduleRecording(
                    ScheduleRecordingCommand(ContentType.LIVE, channel.providerId, channel, channel.streamUrl, programOnAir(viewModel) ?: overlay.nextProgram, null, recurrence),
                )
                when (result) {
                    is Result.Success<*> -> viewModel.showPlayerNotice("Recording scheduled: ${(result.data as? RecordingItem)?.programTitle ?: channel.name}")
                    is Result.Error -> viewModel.showPlayerNotice(result.message?.takeIf { it.isNotBlank() } ?: "Failed to schedule recording")
                    else -> Unit
                }
            }
        }

        /** Stops the current channel's running recording (what it wrote so far is kept); false when none runs. */
        @JvmStatic
        suspend fun releaseRecording(viewModel: PlayerViewModel?): Any? {
            val model = viewModel ?: return false
            val channelId = model.currentChannel.value?.id ?: return false
            val running = model.recordingManager.observeRecordings().first()
                .firstOrNull { it.channelId == channelId && it.status == RecordingStatus.RECORDING } ?: return false
            model.recordingManager.stopRecording(running.id)
            model.showPlayerNotice("Recording stopped: ${running.programTitle ?: running.channelName}")
            return true
        }
    
        // moviesA
        /** Ends casting (the player's cast action, as the given PlayerActionReference calls it). */
        @JvmStatic
        fun stopCasting(viewModel: PlayerViewModel) = viewModel.stopCasting()

        /** Asks [requests]' collector to load [request] again (the given PlayerActionReference: the movies' reload). */
        @JvmStatic
        fun <T> requestReload(request: T, requests: kotlinx.coroutines.flow.MutableSharedFlow<T>) {
            requests.tryEmit(request)
        }
    }
}
