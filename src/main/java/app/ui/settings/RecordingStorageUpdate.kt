/*
 * Saves a new maximum number of simultaneous recordings. The current storage config is rebuilt
 * with only that field changed and passed to the recording manager, then a localized success or
 * error text is posted as the app state's message. It can be launched as a coroutine block, with
 * the scope ignored, or called through run.
 */
package app.ui.settings

import com.bririro.domain.model.RecordingStorageConfig
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.update
import com.bririro.app.delegates.RecordingManagement

internal class RecordingStorageUpdate(
    private val delegate: RecordingManagement,
    private val maxSimultaneousRecordings: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form SettingsLaunchAction2 launches it in (the coroutine's completion, unused). */
    constructor(delegate: RecordingManagement, maxSimultaneousRecordings: Int, completion: kotlin.coroutines.Continuation<*>?) : this(delegate, maxSimultaneousRecordings)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // The state is read at call time, so the tree URI, display name, pattern and retention
        // days keep their current values.
        val storage = delegate.appState.value.recordingStorage
        val result = delegate.recordingManager.updateStorage(
            RecordingStorageConfig(
                storage.treeUri,
                storage.displayName,
                storage.fileNamePattern,
                storage.retentionDays,
                maxSimultaneousRecordings
            )
        )
        delegate.appState.update {
            it.copy(
                message = if (result is Result.Error) {
                    delegate.application.getString(
                        com.bririro.app.R.string.settings_recording_storage_error,
                        result.message
                    )
                } else {
                    delegate.application.getString(com.bririro.app.R.string.settings_recording_save_result_success)
                }
            )
        }
    }
}
