/*
 * Makes a combined M3U source the live source by id and reports the outcome through the view
 * model's success message.
 */
package app.ui.settings

import com.bririro.domain.model.ActiveLiveSource
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.update

suspend fun ActivateCombinedSource(viewModel: CombinedSourceViewModel, sourceId: Long) {
    when (val result = viewModel.liveSourceRepository.activate(ActiveLiveSource.CombinedM3uSource(sourceId))) {
        is Result.Success -> viewModel.uiState.update { it.copy(successMessage = "Combined M3U source activated") }
        is Result.Error -> viewModel.uiState.update { it.copy(successMessage = "Could not activate combined source") }
        // Loading carries no outcome, so the UI state stays unchanged.
        Result.Loading -> Unit
    }
}
