/*
 * Renames a playlist and reports the result as a user message in the settings UI state.
 */
package app.ui.settings

import app.library.browse.LiveSourceRepositoryImpl
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun RenamePlaylistJob(viewModel: CombinedSourceViewModel, playlistId: Long, newName: String) {
    val result = (viewModel.liveSourceRepository as LiveSourceRepositoryImpl).renamePlaylist(playlistId, newName)
    if (result is Result.Success) {
        val m: MutableStateFlow<SettingsUiState> = viewModel.uiState
        // compareAndSet retries with a fresh copy if another writer changed the state between the
        // read and the write, so no concurrent update is lost.
        do {
            val value = m.value
        } while (!m.compareAndSet(value, value.copy(
            userMessage = "Combined M3U source renamed"
        )))
    } else if (result is Result.Error) {
        val m: MutableStateFlow<SettingsUiState> = viewModel.uiState
        do {
            val value = m.value
        } while (!m.compareAndSet(value, value.copy(
            userMessage = result.message
        )))
    } else if (result != Result.Loading) {
        // A Loading result leaves the state untouched, and any result other than Success, Error or
        // Loading fails here.
        throw NoWhenBranchMatchedException()
    }
}
