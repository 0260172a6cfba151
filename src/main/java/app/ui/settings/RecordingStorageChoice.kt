package app.ui.settings

import app.settings.ContentSettingsRepository
import com.bririro.app.delegates.RecordingManagement
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A sync category of the custom sync dialog, under the name app.ui.player.DispatchLambda's kinds 3 and 5 give it. */
typealias SettingsOption = SyncCategory

/** The settings flag (the state's [SettingsUiState.enabled]) under the name DispatchLambda's kind 7 reads. */
val SettingsUiState.flag: Boolean get() = enabled

/**
 * Stores the recording folder the user picked ([path], shown as [label]) with the other storage settings kept
 * ([saveRecordingStorage]); DispatchLambda's kind 6 launches it after the folder picker. No folder: nothing is saved.
 */
class SaveRecordingStorageJob(
    private val delegate: RecordingManagement,
    private val path: String?,
    private val label: String?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (path != null) saveRecordingStorage(delegate, path, label ?: path)
    }
}
