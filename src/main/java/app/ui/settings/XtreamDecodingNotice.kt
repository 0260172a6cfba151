package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import app.settings.SettingsStore
import app.data.XtreamTextDecodingWriteBlock
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.update

/**
 * Toggles Xtream text decoding and posts a message asking the user to refresh Xtream providers.
 */
class XtreamDecodingNotice(val viewModel: SettingsViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form SettingsActionInvoker's kind 15 launches it in (no continuation). */
    constructor(viewModel: SettingsViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // The new value is derived from the UI state, not from the store, so a stale UI state
        // yields the wrong flip.
        val current = viewModel.mutableUiState.value.xtreamTextDecoding
        // Stores the flipped flag, then tells the user that providers need a refresh.
        SettingsStore.getDataStore(viewModel.contentSettingsRepository.context)
            .edit(XtreamTextDecodingWriteBlock(!current))
        // Its result is discarded.
        viewModel.contentSettingsRepository.getLastPlayedId()
        // The message is posted only after the edit has returned.
        viewModel.mutableUiState.update {
            it.copy(message = "Xtream text decoding changed. Refresh each Xtream provider once to re-import titles.")
        }
    }
}
