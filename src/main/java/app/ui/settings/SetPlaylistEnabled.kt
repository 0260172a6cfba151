/*
 * Toggles one playlist inside a combined source and posts a message matching the new state, or the
 * repository's error message on failure.
 */
package app.ui.settings

import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.update

suspend fun SetPlaylistEnabled(
    viewModel: CombinedSourceViewModel,
    sourceId: Long,
    playlistId: Long,
    enabled: Boolean,
) {
    when (val result = viewModel.liveSourceRepository.setPlaylistEnabled(sourceId, playlistId, enabled)) {
        is Result.Success -> viewModel.uiState.update {
            it.copy(successMessage = if (enabled) "Playlist enabled in combined source" else "Playlist disabled in combined source")
        }
        is Result.Error -> viewModel.uiState.update { it.copy(successMessage = result.message) }
        // Loading leaves the UI state untouched.
        Result.Loading -> Unit
    }
}
