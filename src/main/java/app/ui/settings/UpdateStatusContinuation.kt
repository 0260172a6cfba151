/*
 * Sets recording sync for a name through the recording manager, then writes a localized outcome
 * message into the settings UI state.
 */
package app.ui.settings

import com.bririro.app.R
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.update

private suspend fun SettingsViewModel.updateStatus(name: String, enabled: Boolean) {
    val result = recordingManager.setSyncEnabled(name, enabled)
    _uiState.update { state ->
        state.copy(
            message = if (result is Result.Error) {
                // An error shows the failure string with its text; any other result, Loading
                // included, gets a string chosen by the requested flag.
                context.getString(R.string.recording_reschedule_failed, result.message)
            } else {
                context.getString(
                    if (enabled) {
                        R.string.recording_transfer_synced_resumed
                    } else {
                        R.string.recording_transfer_synced_local_only
                    }
                )
            }
        )
    }
}
