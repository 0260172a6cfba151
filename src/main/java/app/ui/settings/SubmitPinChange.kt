/*
 * Handles a submitted PIN according to the current dialog mode and reports every outcome through
 * the callbacks instead of returning state. In SetNewPin mode the input is stored without any
 * check. In every other mode it goes through verifyPin first, and then the next dialog step is
 * chosen.
 */
package app.ui.settings

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.launch

suspend fun submitPinChange(
    pinDialogMode: SettingsChangeLevel?,
    viewModel: SettingsViewModel,
    pinInput: String,
    selectedTimeoutMinutes: Int?,
    onStateBump: (String?) -> Unit,
    onPinInputChange: (Boolean) -> Unit,
    onPinDialogModeChange: (SettingsChangeLevel?) -> Unit,
    onPinErrorChange: (String?) -> Unit,
    onPinSaved: (Boolean) -> Unit,
    context: Context) {
    if (pinDialogMode == SettingsChangeLevel.SetNewPin) {
        // The save is launched in viewModelScope, so the callbacks below run without waiting for
        // it to finish.
        viewModel.viewModelScope.launch {
            viewModel.updateSettingsString(SettingsRepository.PARENTAL_PIN) { pinInput }
        }
        selectedTimeoutMinutes?.let { viewModel.setLockTimeout(it) }
        onStateBump(null)
        onPinInputChange(false)
        onPinDialogModeChange(null)
        return
    }
    val isValid = viewModel.repository.verifyPin(pinInput)
    if (isValid) {
        onPinInputChange(false)
        onPinErrorChange(null)
        when (pinDialogMode) {
            SettingsChangeLevel.ViewAdultContent -> onPinSaved(true)
            SettingsChangeLevel.ChangePin -> {
                // ChangePin opens a second round in SetNewPin mode, and that round stores the next
                // input.
                onPinDialogModeChange(SettingsChangeLevel.SetNewPin)
                onPinInputChange(true)
            }
            else -> onPinDialogModeChange(null)
        }
    } else {
        onPinErrorChange(context.getString(2131755584))
    }
}
