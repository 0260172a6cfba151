/*
 * Removes one playlist from a combined source and reports the outcome as the delegate state's
 * message.
 */
package app.ui.settings

import app.library.browse.LiveSourceRepositoryImpl
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.update

internal class PlaylistRemoveJob(
    private val delegate: ProviderSettingsDelegate,
    private val combinedSourceId: Long,
    private val playlistId: Long
) {
    suspend fun run() {
        // The repository is cast to LiveSourceRepositoryImpl, so another implementation throws
        // here. A Loading result leaves the state unchanged.
        when (val result = (delegate.liveSourceRepository as LiveSourceRepositoryImpl).removePlaylist(combinedSourceId, playlistId)) {
            is Result.Success -> delegate._state.update { it.copy(message = "Playlist removed from combined source") }
            is Result.Error -> delegate._state.update { it.copy(message = result.message) }
            Result.Loading -> Unit
        }
    }
}

/** The settings' combined sources part under the name the playlist jobs call it by. */
internal typealias ProviderSettingsDelegate = CombinedSourceViewModel
