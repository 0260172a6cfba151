package com.bririro.app.delegates

import android.app.Application
import com.bririro.domain.repository.EpgSourceRepository
import app.recording.RecordingManager
import app.ui.settings.SettingsUiState
import com.bririro.app.command.BackupExportAction
import com.bririro.app.command.BackupImportAction
import kotlinx.coroutines.flow.MutableStateFlow

/** The settings screen's backup part: the export and import actions and the state they report into. */
class ProviderExportImport(
    val exportAction: BackupExportAction,
    val importAction: BackupImportAction,
    val _uiState: MutableStateFlow<SettingsUiState>,
) {
    val uiState: MutableStateFlow<SettingsUiState> get() = _uiState

    /** The settings the export writes into the backup (ExportBackupTask's use case); the view model sets it. */
    lateinit var preferences: app.settings.ContentSettingsRepository
}

/** The settings screen's recordings part: the recording manager and the state it reports into. */
class RecordingManagement(
    val application: Application,
    val recordingManager: RecordingManager,
    val _uiState: MutableStateFlow<SettingsUiState>,
) {
    /** The state under the names the recording storage jobs (SaveRecordingStorageJob, RecordingStorageUpdate) call. */
    val uiState: MutableStateFlow<SettingsUiState> get() = _uiState
    val appState: MutableStateFlow<SettingsUiState> get() = _uiState
}

/** The settings screen's XMLTV guide sources part: their repository and the state it reports into. */
class EpgSourceViewModel(
    val epgSourceRepository: EpgSourceRepository,
    val _uiState: MutableStateFlow<SettingsUiState>,
)
