package app.ui.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.command.ExportConfigurationUseCase
import app.command.ImportConfigurationUseCase
import app.core.MultiTypeHandler
import app.settings.SettingsKeys
import app.settings.dataStore
import com.bririro.app.delegates.ProviderExportImport
import com.bririro.app.delegates.RecordingManagement
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.Result
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

// settingsB: the tasks the given SettingsActionDispatcher starts, in the forms it builds them in.

/** Kind 0: the combined M3U source made the live source (the given [ActivateCombinedSource]). */
class ActivateCombinedProfileTask(private val combinedProfiles: CombinedSourceViewModel, private val profileId: Long) {
    suspend fun run() = ActivateCombinedSource(combinedProfiles, profileId)
}

/** A recording browser action on one recording through the recording part; its outcome shown as the screen's message. */
abstract class RecordingTask(private val delegate: RecordingManagement, private val recordingId: String, private val done: String) {
    protected abstract suspend fun app.recording.RecordingManager.step(id: String): Result<Unit>

    suspend fun run() {
        val text = when (val result = delegate.recordingManager.step(recordingId)) {
            is Result.Success -> done
            is Result.Error -> result.message
            Result.Loading -> return
        }
        delegate._uiState.update { it.copy(userMessage = text) }
    }
}

/** Kind 8: a scheduled recording cancelled. */
class CancelRecordingTask(delegate: RecordingManagement, id: String) : RecordingTask(delegate, id, "Recording cancelled") {
    override suspend fun app.recording.RecordingManager.step(id: String) = cancelRecording(id)
}

/** Kind 9: a recording deleted. */
class DeleteRecordingTask(delegate: RecordingManagement, id: String) : RecordingTask(delegate, id, "Recording deleted") {
    override suspend fun app.recording.RecordingManager.step(id: String) = deleteRecording(id)
}

/** Kind 10: a failed recording scheduled again. */
class RetryRecordingTask(delegate: RecordingManagement, id: String) : RecordingTask(delegate, id, "Recording scheduled again") {
    override suspend fun app.recording.RecordingManager.step(id: String) = retryRecording(id)
}

/** Kind 11: a stopped recording taken up again (the manager's retry from its schedule, its only way to restart a run). */
class ResumeRecordingTask(delegate: RecordingManagement, id: String) : RecordingTask(delegate, id, "Recording resumed") {
    override suspend fun app.recording.RecordingManager.step(id: String) = retryRecording(id)
}

/** The last kind: a running recording stopped. */
class StopRecordingTask(delegate: RecordingManagement, id: String) : RecordingTask(delegate, id, "Recording stopped") {
    override suspend fun app.recording.RecordingManager.step(id: String) = stopRecording(id)
}

/** Kind 24: the backup written to the created document (the given exportConfigurationCoroutine). */
class ExportBackupTask(private val delegate: ProviderExportImport, private val uri: String) {
    suspend fun run() = coroutineScope {
        exportConfigurationCoroutine(MultiTypeHandler(ExportConfigurationUseCase(delegate.exportAction, delegate.preferences), null, delegate._uiState), uri)(this)
    }
}

/** Kind 25: the chosen backup's preview (the given importConfigurationCoroutine). */
class ImportBackupTask(private val delegate: ProviderExportImport, private val uri: String) {
    suspend fun run() = coroutineScope {
        importConfigurationCoroutine(MultiTypeHandler(null, ImportConfigurationUseCase(delegate.importAction), delegate._uiState), uri)(this)
    }
}

/** The settings' Boolean switches that SettingsActionDispatcher's kinds 12-23 store (keys read by the app where one exists). */
object DispatcherKeys {
    val notificationsEnabled = booleanPreferencesKey("notifications_enabled")
    val subtitlesEnabled = booleanPreferencesKey("subtitles_enabled")
}

@Suppress("UNCHECKED_CAST")
private fun booleanKey(key: Preferences.Key<*>): Preferences.Key<Boolean> = key as Preferences.Key<Boolean>

/** One Boolean setting stored ([enabled] given) or turned over (no value: the stored one's opposite, [default] when unset). */
abstract class BooleanSettingTask(private val viewModel: SettingsViewModel, private val enabled: Boolean?, private val default: Boolean) {
    protected abstract val key: Preferences.Key<Boolean>

    suspend fun run() {
        val store = viewModel.preferencesRepository.context.dataStore
        store.edit { it[key] = enabled ?: !(it[key] ?: default) }
    }
}

/** Kind 12 (turned over): the guide's preview (SHOW_EPG_PREVIEW). */
class EpgSourceToggleCoroutine(viewModel: SettingsViewModel) : BooleanSettingTask(viewModel, null, true) {
    override val key get() = booleanKey(SettingsKeys.SHOW_EPG_PREVIEW)
}

/** Kind 14 (turned over): catch-up (CATCH_UP_ENABLED). */
class CatchUpToggleCoroutine(viewModel: SettingsViewModel) : BooleanSettingTask(viewModel, null, false) {
    override val key get() = booleanKey(SettingsKeys.CATCH_UP_ENABLED)
}

/** Kind 15: the next episode played automatically (AUTO_PLAY_NEXT_EPISODE). */
class AutoPlayCoroutine(viewModel: SettingsViewModel, enabled: Boolean) : BooleanSettingTask(viewModel, enabled, true) {
    override val key get() = booleanKey(SettingsKeys.AUTO_PLAY_NEXT_EPISODE)
}

/** Kind 16: notifications (a key of its own: no reader names one). */
class NotificationsCoroutine(viewModel: SettingsViewModel, enabled: Boolean) : BooleanSettingTask(viewModel, enabled, true) {
    override val key get() = DispatcherKeys.notificationsEnabled
}

/** Kind 17: subtitles (a key of its own: no reader names one). */
class SubtitlesCoroutine(viewModel: SettingsViewModel, enabled: Boolean) : BooleanSettingTask(viewModel, enabled, false) {
    override val key get() = DispatcherKeys.subtitlesEnabled
}

/** Kind 18: hardware decoding (HARDWARE_DECODING). */
class HardwareDecodingCoroutine(viewModel: SettingsViewModel, enabled: Boolean) : BooleanSettingTask(viewModel, enabled, true) {
    override val key get() = booleanKey(SettingsKeys.HARDWARE_DECODING)
}

/** Kind 19: the parental PIN asked (PARENTAL_PIN_ENABLED). */
class ParentalLockCoroutine(viewModel: SettingsViewModel, enabled: Boolean) : BooleanSettingTask(viewModel, enabled, false) {
    override val key get() = booleanKey(SettingsKeys.PARENTAL_PIN_ENABLED)
}

/** Kind 20: channel numbers shown (SHOW_CHANNEL_NUMBERS). */
class ChannelNumbersCoroutine(viewModel: SettingsViewModel, enabled: Boolean) : BooleanSettingTask(viewModel, enabled, true) {
    override val key get() = booleanKey(SettingsKeys.SHOW_CHANNEL_NUMBERS)
}

/** Kind 21: playback resumed where it stopped (REMEMBER_PLAYBACK_POSITION). */
class ResumePlaybackCoroutine(viewModel: SettingsViewModel, enabled: Boolean) : BooleanSettingTask(viewModel, enabled, true) {
    override val key get() = booleanKey(SettingsKeys.REMEMBER_PLAYBACK_POSITION)
}

/** Kind 22: picture in picture (PICTURE_IN_PICTURE). */
class PictureInPictureCoroutine(viewModel: SettingsViewModel, enabled: Boolean) : BooleanSettingTask(viewModel, enabled, true) {
    override val key get() = booleanKey(SettingsKeys.PICTURE_IN_PICTURE)
}

/** Kind 23: the last channel opened at start (OPEN_LAST_CHANNEL_ON_START). */
class StartupChannelCoroutine(viewModel: SettingsViewModel, enabled: Boolean) : BooleanSettingTask(viewModel, enabled, false) {
    override val key get() = booleanKey(SettingsKeys.OPEN_LAST_CHANNEL_ON_START)
}
