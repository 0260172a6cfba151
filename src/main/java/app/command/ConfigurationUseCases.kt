package app.command

import android.net.Uri
import androidx.datastore.preferences.core.edit
import app.plan.OperationResult
import app.settings.ContentSettingsRepository
import app.settings.SettingsKeys
import app.settings.dataStore
import com.bririro.app.command.BackupExportAction
import com.bririro.app.command.BackupImportAction
import com.bririro.domain.model.Result

/** The document a configuration backup is written to, as a URI string. */
data class ExportConfigurationCommand(val uriString: String)

/** What writing a configuration backup did: the sections written, or why it failed. */
sealed class ExportConfigurationResult
data class ExportSuccess(val result: OperationResult) : ExportConfigurationResult()
data class ExportFailure(val message: String) : ExportConfigurationResult()

/** Writes the backup to the chosen document; a written one is remembered as the last backup's time. */
class ExportConfigurationUseCase(
    private val exportAction: BackupExportAction,
    private val settings: ContentSettingsRepository,
) {
    suspend fun execute(command: ExportConfigurationCommand): ExportConfigurationResult =
        when (val result = exportAction(Uri.parse(command.uriString))) {
            is Result.Success -> {
                settings.context.dataStore.edit { it[SettingsKeys.LAST_BACKUP_TIME] = System.currentTimeMillis() }
                ExportSuccess(result.data)
            }
            is Result.Error -> ExportFailure(result.message)
            Result.Loading -> ExportFailure("Export did not finish")
        }
}

/** Reads a chosen backup's summary before its import ([InspectBackupCommand]): its preview, or why it can't be read. */
class ImportConfigurationUseCase(private val importAction: BackupImportAction) {
    suspend fun execute(command: InspectBackupCommand): ScheduleResult =
        when (val result = importAction.preview(Uri.parse(command.uriString))) {
            is Result.Success -> SuccessPreviewResult(command.uriString, result.data)
            is Result.Error -> ErrorResult(result.message, result.exception)
            Result.Loading -> ErrorResult("The backup could not be read")
        }
}
