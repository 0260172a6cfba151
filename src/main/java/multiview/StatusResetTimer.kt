/*
 * Waits 3.5 seconds, then clears the notice message in the UI state if the coroutine is still
 * active.
 */
package multiview

import com.bririro.app.ui.screens.multiview.MultiViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.resetStatusAfterDelay(viewModel: MultiViewViewModel) {
    delay(3500)
    if (isActive) viewModel.uiState.value = viewModel.uiState.value.copy(noticeMessage = null)
}
