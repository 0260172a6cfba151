/*
 * Deletes a combined source by id and shows either a fixed confirmation or the repository error's
 * message in the UI state.
 */
package app.ui.settings

import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.update

suspend fun deleteCombinedSource(viewModel: CombinedSourceViewModel, sourceId: Long) {
    val repository = viewModel.repository
    when (val result = repository.deleteCombinedSource(sourceId)) {
        is Result.Success -> viewModel.uiState.update { it.copy(message = "Combined M3U source deleted") }
        is Result.Error -> viewModel.uiState.update { it.copy(message = result.message) }
        // A Loading result leaves the UI state untouched.
        Result.Loading -> {}
    }
}
