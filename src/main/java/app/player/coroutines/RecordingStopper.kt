/*
 * Ends a recording item through the recording manager and reports the outcome to the user through
 * the view model's message display.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingStatus
import com.bririro.domain.model.Result

class RecordingStopper(
    private val viewModel: PlayerViewModel,
    private val item: RecordingItem
) {
    suspend fun stop() {
        val isRecording = item.status == RecordingStatus.RECORDING
        val recordingManager = viewModel.recordingManager
        val itemId = item.id
        // An active recording is stopped; any other status is canceled instead, and the success
        // text follows the same choice.
        val result = if (isRecording) {
            recordingManager.stopRecording(itemId)
        } else {
            recordingManager.cancelRecording(itemId)
        }
        when {
            result is Result.Success -> {
                viewModel.showMessage(if (isRecording) "Recording stopped" else "Recording canceled")
            }
            result is Result.Error -> {
                // A null or blank error message falls back to a fixed text; results that are
                // neither Success nor Error show nothing.
                viewModel.showMessage(
                    message = result.message?.takeIf { it.isNotBlank() } ?: "Failed to stop recording",
                    recoveryType = RecoveryType.SOURCE
                )
            }
        }
    }
}
