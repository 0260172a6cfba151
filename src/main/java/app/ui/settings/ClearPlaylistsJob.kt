/*
 * Clears the cached content of every provider listed in the current UI state, one at a time, and
 * reports the outcome as a user message. A failure for one provider is collected rather than
 * stopping the loop, while cancellation is rethrown so the coroutine stops. The finally block
 * resets the loading fields on every exit from the try.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

class ClearPlaylistsJob(val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form SettingsActionInvoker starts it in (with no continuation). */
    constructor(viewModel: SettingsViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)


    override suspend fun invoke(scope: CoroutineScope) {
        val providers = viewModel.uiStateFlow.value.providers
        // With no providers it only sets a message and returns before any loading field is
        // touched.
        if (providers.isEmpty()) {
            viewModel.uiState.update { it.copy(userMessage = "No playlists to clear") }
            return
        }
        viewModel.uiState.update {
            it.copy(isLoading = true, loadingMessage = "Clearing playlists...", loadingProgress = null)
        }
        val failures = ArrayList<String>()
        var cleared = 0
        try {
            for (playlist in providers) {
                try {
                    viewModel.providerRepository.contentCache.clearProvider(playlist.id)
                    cleared++
                } catch (e: CancellationException) {
                    throw e
                } catch (e2: Exception) {
                    val msg = e2.message ?: "unknown error"
                    failures.add("${playlist.name} ($msg)")
                }
            }

            // The counts pick the message: 3 providers with 2 cleared and 1 failure gives "Cleared
            // 2 of 3 playlists — couldn't clear: Name (msg)", and no failures with 1 cleared gives
            // the singular text.
            val message = if (failures.isEmpty() && cleared == 1) {
                "Playlist cleared"
            } else if (failures.isEmpty()) {
                "Cleared $cleared playlists"
            } else if (cleared == 0) {
                "Couldn't clear playlist: " + failures.joinToString()
            } else {
                "Cleared $cleared of ${providers.size} playlists — couldn't clear: " + failures.joinToString()
            }

            viewModel.uiState.update { it.copy(userMessage = message) }
        } finally {
            // The loading indicator is reset whether clearing finished, failed or was cancelled.
            viewModel.uiState.update {
                it.copy(isLoading = false, loadingMessage = null, loadingProgress = null)
            }
        }
    }
}
