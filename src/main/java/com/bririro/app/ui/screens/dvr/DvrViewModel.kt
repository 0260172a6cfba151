/*
 * Turns the recording manager's recording list into screen state and passes stop, delete and play
 * requests back to the manager. Each request is launched on the view model's scope, so it is
 * cancelled when the view model is cleared. The list is mapped into DvrUiState and stays shared
 * for 5 seconds after the last collector leaves, so a brief unsubscribe such as a configuration
 * change does not restart the upstream. Deletes report their outcome through message.
 */
package com.bririro.app.ui.screens.dvr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.dvr.DvrUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.recording.RecordingManager

@HiltViewModel
class DvrViewModel @Inject constructor(
    private val recordingManager: RecordingManager
) : ViewModel() {

    /**
     * Until the manager's first emission, collectors see a state whose three lists are all empty.
     */
    val recordingsState: StateFlow<DvrUiState> = recordingManager.observeRecordings()
        .map { recordings -> recordings.toDvrUiState() }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            initialValue = DvrUiState(emptyList(), emptyList(), emptyList())
        )

    fun stopRecording(recordingId: String) {
        viewModelScope.launch {
            recordingManager.stopRecording(recordingId)
        }
    }

    fun deleteRecording(recordingId: String) {
        viewModelScope.launch {
            // The safe cast gives null for any result that is not Result.Error, so every non-error
            // outcome clears message.
            message.value = (recordingManager.deleteRecording(recordingId) as? Result.Error)?.message
        }
    }

    /** Why the last delete was refused (null once one succeeds); the screen shows it. */
    val message = MutableStateFlow<String?>(null)

    fun playRecording(recordingId: String) {
        viewModelScope.launch {
            recordingManager.playRecording(recordingId)
        }
    }
}
