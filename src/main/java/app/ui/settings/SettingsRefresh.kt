/*
 * Turns the settings state's message into a one-time snackbar, read from a Compose State.
 */
package app.ui.settings

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.flow.update

// Shows the pending message in the snackbar, then clears it
internal class SettingsRefresh(
    private val uiState: State<SettingsUiState>,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: SettingsViewModel
) {
    suspend fun run() {
        val message = uiState.value.message ?: return
        snackbarHostState.showSnackbar(message)
        // This runs only once showSnackbar returns, when the snackbar is dismissed or times out.
        viewModel._state.update { it.copy(message = null) }
    }
}
