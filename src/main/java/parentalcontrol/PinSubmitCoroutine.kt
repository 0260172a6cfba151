/*
 * Submits an entered PIN according to pinState. When no action is pending it does nothing. SET_PIN
 * stores the PIN through PlaybackCollector and saves the selections. VERIFY_PIN saves only if the
 * repository accepts the PIN, and otherwise it shows the incorrect-PIN error.
 */
package parentalcontrol

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.bririro.app.R
import com.bririro.app.ui.screens.settings.parental.ParentalControlGroupViewModel
import kotlinx.coroutines.launch

suspend fun PinSubmitCoroutine(
    viewModel: ParentalControlGroupViewModel,
    pin: String,
    context: Context,
    pinState: MutableState<PinAction?>,
    pendingState: MutableState<Boolean?>,
    uiState: MutableState<String?>
) {
    when (pinState.value) {
        null -> return
        PinAction.SET_PIN -> {
            // PlaybackCollector is launched rather than awaited, so saveSelections may run before
            // it finishes.
            viewModel.viewModelScope.launch { PlaybackCollector(viewModel, pin) }
            viewModel.saveSelections()
            // Both success paths then clear the pending flag, the PIN action and the error
            // message.
            pendingState.value = false
            pinState.value = null
            uiState.value = null
        }
        PinAction.VERIFY_PIN -> if (viewModel.preferencesRepository.verifyPin(pin)) {
            viewModel.saveSelections()
            pendingState.value = false
            pinState.value = null
            uiState.value = null
        } else {
            uiState.value = context.getString(R.string.error_incorrect_pin)
        }
    }
}
