package com.bririro.app.command

import app.plan.ChannelPreview
import app.ui.settings.BackupImportPlan
import android.net.Uri
import app.plan.OperationResult
import com.bririro.app.managers.BackupManager
import com.bririro.domain.model.Result

/** Writes the backup (providers, favourites, groups, history, parental PIN, settings) to the chosen file. */
class BackupExportAction(private val backupManager: BackupManager) {
    suspend operator fun invoke(uri: Uri): Result<OperationResult> = backupManager.exportBackup(uri)
}

/** Reads a backup file back, every section of it. */
class BackupImportAction(private val backupManager: BackupManager) {
    suspend operator fun invoke(uri: Uri): Result<OperationResult> = backupManager.importBackup(uri)

    /** The file's summary before an import. */
    suspend fun preview(uri: Uri): Result<ChannelPreview> = backupManager.previewBackup(uri)

    /** Imports the parts the settings screen's plan keeps (the saved library: favourites and groups). */
    suspend operator fun invoke(uri: Uri, plan: BackupImportPlan): Result<OperationResult> = backupManager.importBackup(
        uri,
        providers = plan.importProviders,
        favorites = plan.importSavedLibrary,
        groups = plan.importSavedLibrary,
        history = plan.importPlaybackHistory,
        parental = plan.importPreferences,
        preferences = plan.importPreferences,
        multiViewPresets = plan.importMultiViewPresets,
        recordingSchedules = plan.importRecordingSchedules,
        conflictStrategy = plan.conflictStrategy,
    )
}
