/*
 * Creates a combined M3U profile from a name and draft sources through the live-source repository.
 * On success, the new profile becomes the active live source and a message is posted to the UI
 * state. On error, only the error message is posted.
 */
package app.ui.settings

import com.bririro.domain.model.ActiveLiveSource
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.update

internal suspend fun CombinedSourceViewModel.addCombinedM3uSource(name: String, sourceList: List<CombinedSourceViewModel.DraftCombinedM3uSource>) {
    liveSourceRepository
        .createCombinedM3uProfile(name, sourceList)
        .also { result ->
            when (result) {
                is Result.Success -> {
                    // The new profile's id from the success result is what gets activated, and
                    // this happens before the confirmation message is written.
                    liveSourceRepository
                        .setActiveLiveSource(ActiveLiveSource.CombinedM3uSource(result.data.id))
                    _uiState.update { it.copy(message = "Combined M3U source created") }
                }

                is Result.Error -> _uiState.update { it.copy(message = result.message) }
                // A Loading result leaves the UI state as it is.
                Result.Loading -> Unit
            }
        }
}
