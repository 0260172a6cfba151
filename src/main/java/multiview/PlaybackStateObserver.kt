/*
 * Collects the dependencies' player state flow without acting on any value, suspending while
 * collection continues.
 */
package multiview

import com.bririro.app.ui.screens.multiview.MultiViewViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.observePlaybackState(
    viewModel: MultiViewViewModel
) {
    viewModel.dependencies.playerStateFlow.collect { }
}
