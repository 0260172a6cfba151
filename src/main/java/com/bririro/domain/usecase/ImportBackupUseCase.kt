package com.bririro.domain.usecase

import android.net.Uri
import app.command.ImportBackupCommand
import com.bririro.app.command.BackupImportAction
import com.bririro.domain.model.Result

/** Imports a backup file with the parts its plan keeps (the settings screen's confirmed import). */
class ImportBackupUseCase(private val importAction: BackupImportAction) {
    suspend operator fun invoke(command: ImportBackupCommand): ImportBackupResult =
        when (val result = importAction(Uri.parse(command.uriString), command.plan)) {
            is Result.Success -> ImportBackupResult.Success(result.data)
            is Result.Error -> ImportBackupResult.Error(result.message)
            Result.Loading -> ImportBackupResult.Error("The import did not finish")
        }
}
