/*
 * Runs the selection handler for the given target and swallows any exception, then clears the
 * selection-in-progress flag whether or not the handler failed.
 */
package app.ui.settings

import app.auth.ChannelSelectionCoroutine
import com.bririro.app.ui.screens.settings.SettingsViewModel

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.resetSettings(
    viewModel: SettingsViewModel,
    target: ChannelSelectionCoroutine
) {
    runCatching {
        viewModel.selectionHandler.handleSelection(target)
    }
    viewModel.selectionInProgress.value = false
}
