package app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.plan.ChannelPreview
import app.ui.theme.AppColors
import com.bririro.app.R
import com.bririro.domain.model.CategorySortMode
import com.bririro.domain.model.ChannelNumberingMode
import com.bririro.domain.model.CombinedM3uProfile
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.GroupedChannelLabelMode
import com.bririro.domain.model.LiveChannelGroupingMode
import com.bririro.domain.model.LiveVariantPreferenceMode
import com.bririro.domain.model.Provider
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingStatus

// The settings screen's dialogs: a list of choices (PremiumSelectionDialog with LevelOption rows), text entry,
// the backup import preview, the combined playlists, provider sync and the recordings browser.

/** A dialog listing [content]'s choices; Cancel or back closes it. */
@Composable
fun PremiumSelectionDialog(title: String, onDismiss: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) } },
        title = { Text(title) },
        text = { Column(Modifier.verticalScroll(rememberScrollState())) { content() } },
        containerColor = AppColors.SurfaceElevated,
        titleContentColor = AppColors.OnSurface,
        textContentColor = AppColors.OnSurfaceVariant,
    )
}

/** One choice: marked when [index] is the [selectedIndex]. */
@Composable
fun LevelOption(index: Int, label: String, selectedIndex: Int, description: String? = null, onSelect: () -> Unit) {
    ClickableSettingsRow(title = label, value = if (index == selectedIndex) "✓" else null, onClick = onSelect, subtitle = description)
}

private fun enumLabel(name: String): String = name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

@Composable
private fun <T> ChoiceDialog(title: String, options: List<Pair<T, String>>, current: T, onDismiss: () -> Unit, onSelect: (T) -> Unit) {
    PremiumSelectionDialog(title = title, onDismiss = onDismiss) {
        options.forEachIndexed { index, (value, label) ->
            LevelOption(index = index, label = label, selectedIndex = if (value == current) index else -1, onSelect = { onSelect(value) })
        }
    }
}

@Composable
private fun <E : Enum<E>> EnumChoiceDialog(title: String, entries: List<E>, current: E, onDismiss: () -> Unit, onSelect: (E) -> Unit) =
    ChoiceDialog(title, entries.map { it to enumLabel(it.name) }, current, onDismiss, onSelect)

@Composable
fun LiveTvChannelModeDialog(mode: ModeSetting, onDismiss: () -> Unit, onSelect: (ModeSetting) -> Unit) =
    ChoiceDialog(
        stringResource(R.string.settings_live_tv_mode_section),
        listOf(ModeSetting.MODERN to stringResource(R.string.live_tv_mode_modern), ModeSetting.CLASSIC to stringResource(R.string.live_tv_mode_classic)),
        mode, onDismiss, onSelect,
    )

@Composable
fun LiveTvQuickFilterVisibilityDialog(visibility: QuickFilterVisibility, onDismiss: () -> Unit, onSelect: (QuickFilterVisibility) -> Unit) =
    EnumChoiceDialog("Quick filters", QuickFilterVisibility.entries, visibility, onDismiss, onSelect)

@Composable
fun LiveChannelNumberingModeDialog(mode: ChannelNumberingMode, onDismiss: () -> Unit, onSelect: (ChannelNumberingMode) -> Unit) =
    EnumChoiceDialog("Channel numbers", ChannelNumberingMode.entries, mode, onDismiss, onSelect)

@Composable
fun LiveChannelGroupingModeDialog(mode: LiveChannelGroupingMode, onDismiss: () -> Unit, onSelect: (LiveChannelGroupingMode) -> Unit) =
    EnumChoiceDialog("Channel grouping", LiveChannelGroupingMode.entries, mode, onDismiss, onSelect)

@Composable
fun GroupedChannelLabelModeDialog(mode: GroupedChannelLabelMode, onDismiss: () -> Unit, onSelect: (GroupedChannelLabelMode) -> Unit) =
    EnumChoiceDialog("Grouped channel names", GroupedChannelLabelMode.entries, mode, onDismiss, onSelect)

@Composable
fun LiveVariantPreferenceModeDialog(mode: LiveVariantPreferenceMode, onDismiss: () -> Unit, onSelect: (LiveVariantPreferenceMode) -> Unit) =
    EnumChoiceDialog("Channel variant", LiveVariantPreferenceMode.entries, mode, onDismiss, onSelect)

@Composable
fun VodViewModeDialog(viewMode: VodViewMode, onDismiss: () -> Unit, onSelect: (VodViewMode) -> Unit) =
    EnumChoiceDialog("Movies and series layout", VodViewMode.entries, viewMode, onDismiss, onSelect)

@Composable
fun CategorySortModeDialog(type: ContentType, currentMode: CategorySortMode, onDismiss: () -> Unit, onSelect: (CategorySortMode) -> Unit) =
    EnumChoiceDialog("${enumLabel(type.name)} categories", CategorySortMode.entries, currentMode, onDismiss, onSelect)

@Composable
fun TimeoutValueDialog(title: String, description: String, currentValue: Int, onDismiss: () -> Unit, onSelect: (Int) -> Unit) {
    PremiumSelectionDialog(title = title, onDismiss = onDismiss) {
        Text(description, modifier = Modifier.padding(bottom = 8.dp), style = MaterialTheme.typography.bodySmall)
        listOf(2000, 4000, 6000, 8000, 10000, 15000, 30000, 60000).forEachIndexed { index, ms ->
            LevelOption(index, "${ms / 1000}s", if (ms == currentValue) index else -1, onSelect = { onSelect(ms) })
        }
    }
}

@Composable
fun AudioVideoOffsetValueDialog(title: String, description: String, currentValue: Int, onDismiss: () -> Unit, onSelect: (Int) -> Unit) {
    PremiumSelectionDialog(title = title, onDismiss = onDismiss) {
        Text(description, modifier = Modifier.padding(bottom = 8.dp), style = MaterialTheme.typography.bodySmall)
        (-500..500 step 100).forEachIndexed { index, ms ->
            LevelOption(index, if (ms > 0) "+$ms ms" else "$ms ms", if (ms == currentValue) index else -1, onSelect = { onSelect(ms) })
        }
    }
}

@Composable
fun PlaybackTimerPresetDialog(title: String, currentValue: Int, onDismiss: () -> Unit, onSelect: (Int) -> Unit) =
    ChoiceDialog(title, listOf(0, 15, 30, 60, 90, 120).map { it to if (it == 0) stringResource(R.string.settings_off) else "$it min" }, currentValue, onDismiss, onSelect)

@Composable
fun QualityCapSelectionDialog(title: String, currentValue: Int?, onDismiss: () -> Unit, onSelect: (Int?) -> Unit) {
    val options = videoQualityOptions(androidx.compose.ui.platform.LocalContext.current)
    ChoiceDialog(title, options.map { it.value to it.label }, currentValue, onDismiss, onSelect)
}

/** Text entry with [currentValue] filled in. */
@Composable
fun SimpleTextValueDialog(title: String, description: String, currentValue: String, onDismiss: () -> Unit, onSelect: (String) -> Unit) {
    val text = remember { mutableStateOf(currentValue) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onSelect(text.value) }) { Text("OK") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) } },
        title = { Text(title) },
        text = {
            Column {
                Text(description, style = MaterialTheme.typography.bodySmall)
                OutlinedTextField(value = text.value, onValueChange = { text.value = it }, singleLine = true, modifier = Modifier.fillMaxWidth())
            }
        },
        containerColor = AppColors.SurfaceElevated,
    )
}

/** The live TV screen's filter words: each listed one removes on click; a new one is typed below. */
@Composable
fun LiveTvQuickFiltersDialog(filters: List<String>, onDismiss: () -> Unit, onAddFilter: (String) -> Unit, onRemoveFilter: (String) -> Unit) {
    val entry = remember { mutableStateOf("") }
    PremiumSelectionDialog(title = "Quick filters", onDismiss = onDismiss) {
        filters.forEach { filter -> ClickableSettingsRow(title = filter, value = "Remove", onClick = { onRemoveFilter(filter) }) }
        OutlinedTextField(value = entry.value, onValueChange = { entry.value = it }, singleLine = true, modifier = Modifier.fillMaxWidth())
        ClickableSettingsRow(title = "Add filter", onClick = { onAddFilter(entry.value); entry.value = "" }, isEnabled = entry.value.isNotBlank())
    }
}

/** What a backup file holds, and which parts the import takes. */
@Composable
fun BackupImportPreviewDialog(
    preview: ChannelPreview,
    importPlan: BackupImportPlan,
    onDismiss: () -> Unit,
    onImportPreferencesChange: (Boolean) -> Unit,
    onImportProvidersChange: (Boolean) -> Unit,
    onImportSavedLibraryChange: (Boolean) -> Unit,
    onImportPlaybackHistoryChange: (Boolean) -> Unit,
    onConflictStrategyChange: (app.plan.BackupConflictStrategy) -> Unit,
    onImportMultiViewPresetsChange: (Boolean) -> Unit,
    onImportRecordingSchedulesChange: (Boolean) -> Unit,
    onConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text("Import") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) } },
        title = { Text("Import backup") },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                SwitchSettingsRow("Providers (${preview.providerCount})", importPlan.importProviders, onImportProvidersChange)
                SwitchSettingsRow("Favorites and groups (${preview.favoriteCount + preview.groupCount})", importPlan.importSavedLibrary, onImportSavedLibraryChange)
                SwitchSettingsRow("Watch history (${preview.historyCount})", importPlan.importPlaybackHistory, onImportPlaybackHistoryChange)
                SwitchSettingsRow("Settings and PIN (${preview.preferenceCount})", importPlan.importPreferences, onImportPreferencesChange)
                SwitchSettingsRow("Multiview presets", importPlan.importMultiViewPresets, onImportMultiViewPresetsChange)
                SwitchSettingsRow("Recording schedules", importPlan.importRecordingSchedules, onImportRecordingSchedulesChange)
                // Each click takes the next answer to an item that is both here and in the backup.
                ClickableSettingsRow(title = "On conflict", value = importPlan.conflictStrategy.label, onClick = {
                    val strategies = app.plan.BackupConflictStrategy.entries
                    onConflictStrategyChange(strategies[(importPlan.conflictStrategy.ordinal + 1) % strategies.size])
                })
            }
        },
        containerColor = AppColors.SurfaceElevated,
    )
}

@Composable
fun CreateCombinedM3uDialog(providers: List<Provider>, onDismiss: () -> Unit, onCreate: (String, List<Long>) -> Unit) {
    val name = remember { mutableStateOf("") }
    val chosen = remember { mutableStateOf(emptyList<Long>()) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onCreate(name.value.trim(), chosen.value) }, enabled = name.value.isNotBlank() && chosen.value.isNotEmpty()) { Text("Create") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) } },
        title = { Text("Combined M3U source") },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                OutlinedTextField(value = name.value, onValueChange = { name.value = it }, singleLine = true, modifier = Modifier.fillMaxWidth())
                providers.forEach { provider ->
                    SwitchSettingsRow(provider.name, provider.id in chosen.value, { on ->
                        chosen.value = if (on) chosen.value + provider.id else chosen.value - provider.id
                    })
                }
            }
        },
        containerColor = AppColors.SurfaceElevated,
    )
}

@Composable
fun RenameCombinedM3uDialog(profile: CombinedM3uProfile, onDismiss: () -> Unit, onRename: (String) -> Unit) =
    SimpleTextValueDialog("Rename", profile.name, profile.name, onDismiss) { if (it.isNotBlank()) onRename(it.trim()) }

@Composable
fun AddCombinedProviderDialog(profile: CombinedM3uProfile, availableProviders: List<Provider>, onDismiss: () -> Unit, onAddProvider: (Long) -> Unit) {
    val members = profile.members.map { it.providerId }.toSet()
    PremiumSelectionDialog(title = profile.name, onDismiss = onDismiss) {
        availableProviders.filter { it.id !in members }.forEach { provider ->
            ClickableSettingsRow(title = provider.name, onClick = { onAddProvider(provider.id) })
        }
    }
}

@Composable
fun ProviderSyncOptionsDialog(provider: Provider, onDismiss: () -> Unit, onSync: (ProviderSyncAction) -> Unit) =
    EnumChoiceDialog(provider.name, ProviderSyncAction.entries, ProviderSyncAction.FULL, onDismiss, onSync)

@Composable
fun ProviderCustomSyncDialog(
    provider: Provider,
    selectedCategories: Set<SyncCategory>,
    onToggleCategory: (SyncCategory) -> Unit,
    onDismiss: () -> Unit,
    onSync: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onSync, enabled = selectedCategories.isNotEmpty()) { Text("Sync") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) } },
        title = { Text(provider.name) },
        text = {
            Column {
                SyncCategory.entries.forEach { category ->
                    SwitchSettingsRow(category.label, category in selectedCategories, { onToggleCategory(category) })
                }
            }
        },
        containerColor = AppColors.SurfaceElevated,
    )
}

/** The recordings: choosing one shows what can be done with it in its state. */
@Composable
fun RecordingBrowserDialog(
    recordings: List<RecordingItem>,
    selectedId: String,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
    onPlay: (RecordingItem) -> Unit,
    onDelete: (RecordingItem) -> Unit,
    onStop: (RecordingItem) -> Unit,
    onCancel: (RecordingItem) -> Unit,
    onRetry: (RecordingItem) -> Unit,
    onToggleProtection: (RecordingItem) -> Unit,
    onRename: (RecordingItem, String) -> Unit,
) {
    // The name being typed for the selected recording (null while no rename is open).
    val renaming = remember(selectedId) { mutableStateOf<String?>(null) }
    PremiumSelectionDialog(title = stringResource(R.string.settings_section_recording), onDismiss = onDismiss) {
        recordings.forEach { recording ->
            ClickableSettingsRow(
                title = recording.programTitle ?: recording.channelName,
                value = enumLabel(recording.status.name) + if (recording.isProtected) " · Protected" else "",
                onClick = { onSelect(recording.id) },
            )
            if (recording.id == selectedId) {
                ClickableSettingsRow(title = if (recording.isProtected) "Unprotect" else "Protect", onClick = { onToggleProtection(recording) }, contentPadding = 24.dp)
                val name = renaming.value
                if (name == null) {
                    ClickableSettingsRow(title = "Rename", onClick = { renaming.value = recording.programTitle ?: recording.channelName }, contentPadding = 24.dp)
                } else {
                    OutlinedTextField(value = name, onValueChange = { renaming.value = it }, label = { Text("Name") }, singleLine = true, modifier = Modifier.fillMaxWidth())
                    ClickableSettingsRow(title = "Save name", onClick = { onRename(recording, name); renaming.value = null }, contentPadding = 24.dp)
                }
                when (recording.status) {
                    RecordingStatus.COMPLETED -> ClickableSettingsRow(title = "Play", onClick = { onPlay(recording) }, contentPadding = 24.dp)
                    RecordingStatus.RECORDING -> ClickableSettingsRow(title = "Stop", onClick = { onStop(recording) }, contentPadding = 24.dp)
                    RecordingStatus.SCHEDULED -> ClickableSettingsRow(title = "Cancel", onClick = { onCancel(recording) }, contentPadding = 24.dp)
                    RecordingStatus.FAILED -> ClickableSettingsRow(title = "Retry", onClick = { onRetry(recording) }, contentPadding = 24.dp)
                    else -> Unit
                }
                ClickableSettingsRow(title = "Delete", onClick = { onDelete(recording) }, contentPadding = 24.dp)
            }
        }
    }
}

/** The border of the EPG sources' action chips: faint green, full green while focused. */
@Composable
fun createEpgActionBorder(shape: androidx.compose.ui.graphics.Shape): androidx.tv.material3.ClickableSurfaceBorder =
    androidx.tv.material3.ClickableSurfaceDefaults.border(
        border = androidx.tv.material3.Border(androidx.compose.foundation.BorderStroke(1.dp, EpgGreen.copy(alpha = 0.4f)), shape),
        focusedBorder = androidx.tv.material3.Border(androidx.compose.foundation.BorderStroke(2.dp, EpgGreen), shape),
    )

private val EpgGreen = androidx.compose.ui.graphics.Color(0xFF66BB6A)

/** A new XMLTV source: its URL and an optional name. */
@Composable
fun AddEpgSourceDialog(onDismiss: () -> Unit, onAdd: (name: String, url: String) -> Unit) {
    val name = remember { mutableStateOf("") }
    val url = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onAdd(name.value, url.value) }, enabled = url.value.isNotBlank()) { Text("Add") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) } },
        title = { Text("EPG Sources") },
        text = {
            Column {
                OutlinedTextField(value = url.value, onValueChange = { url.value = it }, label = { Text("URL") }, singleLine = true, modifier = Modifier.fillMaxWidth())
                OutlinedTextField(value = name.value, onValueChange = { name.value = it }, label = { Text("Name") }, singleLine = true, modifier = Modifier.fillMaxWidth())
            }
        },
        containerColor = AppColors.SurfaceElevated,
    )
}
