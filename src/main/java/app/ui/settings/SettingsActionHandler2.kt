/*
 * Routes two-argument settings callbacks to the view model by action code. Code 0 saves a pair of
 * longs through the range updater, code 1 sets a Boolean flag on a recording, and any other code
 * checks a username and password before it starts an alternate server sync. All of this work is
 * launched in viewModelScope, so it stops when the view model is cleared.
 */
package app.ui.settings

import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.RecordingItem
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsActionHandler(
    private val viewModel: SettingsViewModel,
    private val action: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (action) {
            0 -> {
                val first = p1 as Long
                val second = p2 as Long
                val updater = viewModel.rangeSettingsUpdater
                // The launch does not wait, so invoke returns before the range is saved.
                viewModel.viewModelScope.launch {
                    SaveRangeTask(updater, first, second).run()
                }
            }
            1 -> {
                val item = p1 as RecordingItem
                val flag = p2 as Boolean
                val recordingId = item.id
                val repository = viewModel.recordingRepository
                viewModel.viewModelScope.launch {
                    SetRecordingFlagTask(repository, recordingId, flag).run()
                }
            }
            else -> {
                val user = p1 as String
                val password = p2 as String
                // Only the username is trimmed, so a username of spaces fails this check while a
                // password of spaces passes it.
                val username = user.trim()
                if (username.isEmpty() || password.isEmpty()) {
                    viewModel.uiState.update { prev ->
                        val newPrompt = prev.alternateServerPrompt.copy(errorMessage = "Enter both username and password.")
                        prev.copy(alternateServerPrompt = newPrompt)
                    }
                } else {
                    // Cancelling the previous job first keeps at most one sync running when the
                    // user submits twice.
                    viewModel.alternateServerJob?.cancel(null)
                    viewModel.alternateServerJob = viewModel.viewModelScope.launch {
                        AlternateServerSync(viewModel, username, password).run()
                    }
                }
            }
        }
    }
}
