/*
 * Shows the pending status text as a snackbar and clears it afterwards.
 */
package app.home.flow

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.flow.update

class LoadCategoryChannels2(private val stateFlow: State<HomeUiState>, private val snackbarHostState: SnackbarHostState, private val model: HomeViewModel) {
    suspend operator fun invoke() {
        val message = stateFlow.value.statusText ?: return
        // showSnackbar suspends until the snackbar is dismissed, so statusText is cleared only
        // after it has been shown.
        snackbarHostState.showSnackbar(message)
        model.uiState.update { current -> current.copy(statusText = null) }
    }
}
