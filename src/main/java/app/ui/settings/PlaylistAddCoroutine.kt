/*
 * Adds a playlist through the combined source's repository, then writes a fixed success text or
 * the error's own message into the UI state's userMessage; a Loading result leaves the state as it
 * was.
 */
package app.ui.settings

import app.library.browse.LiveSourceRepositoryImpl
import com.bririro.domain.model.Result

/** Adds a playlist to the combined source and reports the outcome as a UI message. */
internal suspend fun playlistAddCoroutine(combinedSource: CombinedSourceViewModel, firstId: Long, secondId: Long) {
    val result = (combinedSource.liveSourceRepository as LiveSourceRepositoryImpl).addPlaylist(firstId, secondId);
    val data = combinedSource.uiState;
    if (result is Result.Success) {
        // The compare-and-set loop rereads and retries if another writer changed the state between
        // read and write, so no concurrent update is lost.
        do {
            val value = data.value
        } while (!data.compareAndSet(value, value.copy(userMessage = "Playlist added to combined source")));
    } else if (result is Result.Error) {
        do {
            val value = data.value
        } while (!data.compareAndSet(value, value.copy(userMessage = result.message)));
    } else {
        // Any result other than Success, Error or Loading throws.
        if (result != Result.Loading) {
            throw NoWhenBranchMatchedException();
        }
    }
}
