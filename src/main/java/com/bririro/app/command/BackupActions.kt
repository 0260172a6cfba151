package com.bririro.app.command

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
}
