package app.ui.settings

import app.command.ExportConfigurationUseCase
import app.command.ImportConfigurationUseCase
import app.command.SuccessPreviewResult
import app.plan.ChannelPreview
import com.bririro.app.ui.screens.settings.SettingsViewModel

// What the given backup jobs (ExportConfigurationCoroutine, ImportConfigurationCoroutine, ImportConfigurationJob)
// call, under the names they use; the settings screen's export, preview and import run through them.

/** The settings jobs' collaborators, under the name ImportConfigurationJob uses without an import. */
typealias MultiTypeHandler = app.core.MultiTypeHandler

/** The parts of a backup an import applies, under the name ImportConfigurationJob uses. */
typealias DefaultPlan = app.plan.DefaultPlan

/** A previewed backup as the preview job stores it: its document, its summary, and the plan an import starts from. */
val SuccessPreviewResult.path: String get() = uriString
val SuccessPreviewResult.backup: ChannelPreview get() = preview
val SuccessPreviewResult.summary: DefaultPlan get() = defaultPlan

/** The preview job's outcome: the backup waiting for its import (its document, summary and plan). */
fun SettingsUiState.copy(
    isLoading: Boolean,
    pendingImportPath: String,
    pendingImportBackup: ChannelPreview,
    pendingImportSummary: DefaultPlan,
): SettingsUiState = copy(
    isLoading = isLoading,
    pendingBackupUri = pendingImportPath,
    backupPreview = pendingImportBackup,
    backupImportPlan = pendingImportSummary,
)

/** The import job's outcome: its message, and no backup waiting any more. */
fun SettingsUiState.copy(
    isLoading: Boolean,
    message: String?,
    pendingImportUri: String?,
    pendingImportPreview: ChannelPreview?,
    importPlan: DefaultPlan,
): SettingsUiState = copy(
    isLoading = isLoading,
    userMessage = message,
    pendingBackupUri = pendingImportUri,
    backupPreview = pendingImportPreview,
    backupImportPlan = importPlan,
)

