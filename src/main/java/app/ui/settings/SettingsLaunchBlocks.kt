package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

// The settings jobs in the form the given app.player.coroutines.PlayerActionFunction launches them: (view model,
// continuation) blocks.

/**
 * The library sync with the media-sync account while the card's Syncing… flag is up (PlayerActionFunction kind 21
 * raises it, SettingsViewModel.flagState): FavoritesSyncService.syncAll, then the flag lowered.
 */
class RunAndResetLoading(
    private val viewModel: SettingsViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.duckTrackLibrarySync.syncAll()
        } finally {
            viewModel.flagState.value = false
        }
    }
}

/** The sports league choice saved (kind 22): the given [loadSettings] (SettingsLoadJob.kt). */
class SettingsLoadJob(
    private val viewModel: SettingsViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadSettings(viewModel)
}

/** The speed test (kind 24): the given [LoadSpeedTestResult] as a block. */
@Suppress("UNUSED_PARAMETER")
fun LoadSpeedTestResult(model: SettingsViewModel, continuation: kotlin.coroutines.Continuation<*>?): suspend (CoroutineScope) -> Unit =
    { LoadSpeedTestResult(model) }
