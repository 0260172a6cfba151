/*
 * Waits three seconds, then clears the status message held in the view model's UI state.
 */
package multiview

import com.bririro.app.ui.screens.multiview.MultiViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.clearStatusDelay(viewModel: MultiViewViewModel) {
    delay(3000)
    viewModel.uiState.value = viewModel.uiState.value.copy(statusMessage = null)
}
