package app.ui.settings

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import app.recording.RecordingManager
import app.settings.ContentSettingsRepository
import app.settings.dataStore
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.coroutineScope

// What the given SettingsActionHandler (SettingsActionHandler2.kt: a range's two bounds saved, a recording's schedule
// switched, the alternate server's login submitted) calls, under the names it calls.

/** The two bounds of the settings' range (action 0). No caller names the setting: it is stored under keys of its own. */
internal class RangeSettingsUpdater(private val repository: ContentSettingsRepository) {
    suspend fun saveRange(start: Long, end: Long) {
        repository.context.dataStore.edit {
            it[KEY_START] = start
            it[KEY_END] = end
        }
    }

    companion object {
        val KEY_START = longPreferencesKey("settings_range_start")
        val KEY_END = longPreferencesKey("settings_range_end")
    }
}

internal val SettingsViewModel.rangeSettingsUpdater: RangeSettingsUpdater get() = RangeSettingsUpdater(preferencesRepository)

internal class SaveRangeTask(private val updater: RangeSettingsUpdater, private val start: Long, private val end: Long) {
    suspend fun run() = updater.saveRange(start, end)
}

/** The recordings as the given handler's action 1 reaches them: the view model's recording manager. */
internal val SettingsViewModel.recordingRepository: RecordingManager get() = recordingManager

/** A recording scheduled again ([enabled]) or its run cancelled. */
internal class SetRecordingFlagTask(
    private val repository: RecordingManager,
    private val recordingId: String,
    private val enabled: Boolean,
) {
    suspend fun run() {
        repository.setSyncEnabled(recordingId, enabled)
    }
}

/** The move onto the alternate server with the submitted login (the given alternateServerSync), as action 2 runs it. */
internal class AlternateServerSync(
    private val viewModel: SettingsViewModel,
    private val username: String,
    private val password: String,
) {
    suspend fun run() = coroutineScope { alternateServerSync(viewModel, username, password) }
}
