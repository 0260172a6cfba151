package parentalcontrol

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.bririro.app.ui.screens.settings.parental.ParentalControlGroupViewModel

// Shows the pending user message in a snackbar, then clears it.
suspend fun ResetPinErrorCoroutine(uiState: State<ParentalControlGroupUiState>, snackbarHostState: SnackbarHostState, viewModel: ParentalControlGroupViewModel) {
    // Clearing happens only after showSnackbar returns, which waits until the snackbar is
    // dismissed; a message is shown once.
    val message = uiState.value.userMessage
    if (message != null) {
        snackbarHostState.showSnackbar(message)
        viewModel.pendingPin.setMessage(null)
    }
}
