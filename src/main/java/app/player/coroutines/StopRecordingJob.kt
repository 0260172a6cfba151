/*
 * Stops the recording with the item's ID in the view model scope and shows either the error's
 * message or a confirmation; any non-error result counts as stopped.
 */
package app.player.coroutines

import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.Result
import kotlinx.coroutines.launch

fun PlayerViewModel.stopRecording(item: RecordingItem) {
        viewModelScope.launch {
            when (val result = recordingManager.stopRecording(item.id)) {
                is Result.Error -> showPlayerMessage(result.message)
                else -> showPlayerMessage("Recording stopped.")
            }
        }
    }
