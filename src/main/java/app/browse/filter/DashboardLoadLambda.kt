/*
 * Bridges dashboard ui state to a snackbar host, one message per call; a null message leaves both
 * untouched.
 */
package app.browse.filter

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.bririro.app.ui.screens.dashboard.DashboardViewModel

internal class DashboardLoadLambda(private val uiState: State<DashboardUiState>, private val snackbarHostState: SnackbarHostState, private val viewModelRef: DashboardViewModel) {
    // Shows the pending user message, then clears it from the dashboard state
    suspend fun invoke() {
        var it = uiState.value.userMessage
        if (it != null) {
            val viewModel = viewModelRef
            // showSnackbar suspends until the snackbar is dismissed, so the message is cleared
            // only after that, and not if the coroutine is cancelled first.
            snackbarHostState.showSnackbar(it)
            viewModel.dashboardStateFlow.value = viewModel.dashboardStateFlow.value.withUserMessage(null)
        }
    }
}
