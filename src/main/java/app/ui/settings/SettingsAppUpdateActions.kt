package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.recording.RecordingManager
import app.settings.SettingsKeys
import app.settings.dataStore
import app.update.DownloadStatus
import com.bririro.app.R
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.RecordingRequest
import com.bririro.domain.model.RecordingStatus
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The update and recording actions of the settings screen's update and recording cards (SettingsScreenContent.7).

/** A finished download counts while it holds the latest known release (or no release is known). */
fun isDownloadedUpdateReady(update: AppUpdateUiModel): Boolean =
    update.downloadStatus == DownloadStatus.Completed && update.downloadedVersionName != null &&
        (update.latestVersionName == null || update.downloadedVersionName == update.latestVersionName)

/** The release notes of the update card. */
@Composable
fun UpdateReleaseNotesRow(notes: String) = SettingsRow(title = androidx.compose.ui.res.stringResource(R.string.settings_release_notes_label), value = notes)

@Suppress("UNCHECKED_CAST")
private fun <T> key(key: Preferences.Key<*>): Preferences.Key<T> = key as Preferences.Key<T>

/** The state's app update: the release the update check stored, its last check, and the updater's download. */
internal class ObserveAppUpdateJob(private val model: SettingsViewModel) {
    suspend fun run() {
        val prefs = model.preferencesRepository
        val release = combine(prefs.latestVersionName, prefs.latestVersionCode, prefs.availableDownloadUrl, prefs.availableReleaseNotes, prefs.lastUpdateCheckTime) { name, code, url, notes, checked ->
            AppUpdateUiModel(name, code, null, url, notes.orEmpty(), null, name != null && model.isNewerThanBaseline(code, name), checked)
        }
        val switches = prefs.context.dataStore.data.map { (it[key<Boolean>(SettingsKeys.autoCheckAppUpdates)] ?: true) to (it[key<Boolean>(SettingsKeys.autoDownloadAppUpdates)] ?: true) }
        combine(release, model.appUpdateInstaller.downloadState, switches) { update, download, switch -> Triple(update, download, switch) }
            .collect { (update, download, switch) ->
                val status = if (download.status == DownloadStatus.Downloaded) DownloadStatus.Completed else download.status
                model._uiState.update {
                    it.copy(
                        appUpdate = update.copy(errorMessage = it.appUpdate.errorMessage, downloadStatus = status, downloadedVersionName = download.versionName),
                        autoCheckAppUpdates = switch.first, autoDownloadAppUpdates = switch.second
                    )
                }
            }
    }
}

/** The update card's "Check for updates": the given SettingsActionLauncher's kind 0 (no second check while one runs). */
fun SettingsViewModel.checkForAppUpdates(force: Boolean = false) {
    SettingsActionLauncher(this, launcherState, 0).invoke()
}

/** The update card's Download / Install: the given SettingsActionLauncher's kind 1 (the downloaded update installed
 * by InstallUpdateJob, else the release downloaded by ContentSession.startDownload; nothing while a download runs). */
fun SettingsViewModel.downloadAppUpdate() {
    SettingsActionLauncher(this, launcherState, 1).invoke()
}

fun SettingsViewModel.installDownloadedAppUpdate() {
    SettingsActionLauncher(this, launcherState, 1).invoke()
}

/** A finished download opens the installer while the updater's auto-install is armed. */
fun SettingsViewModel.onAppUpdateDownloadStatusChanged(status: DownloadStatus) =
    appUpdateInstaller.onStateChanged(appUpdateInstaller.downloadState.value)

fun SettingsViewModel.setAutoCheckAppUpdates(enabled: Boolean) {
    viewModelScope.launch { preferencesRepository.context.dataStore.edit(app.settings.ApplyBooleanSetting(enabled)) }
}

fun SettingsViewModel.setAutoDownloadAppUpdates(enabled: Boolean) {
    viewModelScope.launch { preferencesRepository.context.dataStore.edit { it[key<Boolean>(SettingsKeys.autoDownloadAppUpdates)] = enabled } }
}

/** The channel last played: the one the recording card's record and schedule buttons take. */
private suspend fun SettingsViewModel.selectedChannel(): Channel? =
    preferencesRepository.context.dataStore.data.first()[SettingsKeys.LAST_PLAYED_ID]?.let { channelRepository.getChannel(it) }

private fun SettingsViewModel.record(step: suspend RecordingManager.(Channel) -> Any) {
    viewModelScope.launch {
        val outcome = selectedChannel()?.let { recordingManager.step(it) } ?: R.string.settings_recording_no_channel
        val warning = when (outcome) { is Int -> outcome; is Result.Error -> R.string.settings_recording_failed; else -> 0 }
        _uiState.update { it.copy(recordingNotice = if (warning == 0) R.string.settings_recording_saved else 0, recordingWarning = warning) }
    }
}

/** Records the last played channel from now for an hour. */
fun SettingsViewModel.startManualRecordingNow() = record { channel ->
    val now = System.currentTimeMillis()
    startManualRecording(RecordingRequest(channel.providerId, channel.id, channel.name, channel.streamUrl, now, now + 60 * 60_000L))
}

/** Schedules the next programme of the last played channel. */
fun SettingsViewModel.scheduleRecordingForSelectedChannel() = record { channel ->
    val now = System.currentTimeMillis()
    val next = epgRepository.getProgramsForChannels(channel.providerId, listOf(channel.id), now, now + 24 * 60 * 60_000L)
        .values.flatten().filter { it.startTime > now }.minByOrNull { it.startTime }
    if (next == null) R.string.settings_recording_no_program
    else scheduleRecording(RecordingRequest(channel.providerId, channel.id, channel.name, channel.streamUrl, next.startTime, next.endTime, next.title))
}

/** Deletes every failed recording. */
fun SettingsViewModel.clearFailedRecordings() {
    viewModelScope.launch {
        _uiState.value.recordings.filter { it.status == RecordingStatus.FAILED }.forEach { recordingManager.deleteRecording(it.id) }
    }
}
