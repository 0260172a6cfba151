package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.GroupedChannelLabelMode
import com.bririro.domain.model.Provider

// settingsC: the settings' parts in the compiled form the given DispatchFunction calls them (variants 0-3), with the
// composer and the changed flags.

/** A grouped-channel label mode's option in its box (variant 0): its name, bold while it is [selected]. */
fun groupedChannelLabelModeOption(mode: GroupedChannelLabelMode, selected: GroupedChannelLabelMode, scope: androidx.compose.foundation.layout.BoxScope, composer: Composer, changed: Int): Any =
    app.pin.runCompiled(composer, changed) {
        Text(
            mode.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() },
            color = AppColors.textPrimary,
            fontWeight = if (mode == selected) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
        )
    }

/** The EPG sources of [uiState] as one list item (variant 1): each source's row (EpgSourceRowContent), or the note that there are none. */
fun settingsStateItem(uiState: SettingsUiState, viewModel: SettingsViewModel, scope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int): Any =
    app.pin.runCompiled(composer, changed) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (uiState.epgSources.isEmpty()) noSourcesTextLambda(scope)
            val row = EpgSourceRowContent(uiState.epgSources, viewModel, uiState)
            uiState.epgSources.forEachIndexed { index, source -> key(source.id) { row.invoke(scope, index, currentComposer, 0) } }
        }
    }

/** A provider's row in its column (variant 2): its name; OK hands its id to [onClick]. */
fun providerRowContent(onClick: Function1<*, *>, provider: Provider, scope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int): Any =
    app.pin.runCompiled(composer, changed) {
        @Suppress("UNCHECKED_CAST")
        ClickableSettingsRow(title = provider.name, onClick = { (onClick as (Long) -> Any?)(provider.id) })
    }

/** The backup's two rows as one list item (variant 3): Export backup ([exportLauncher], to backup.json) and Import backup ([importLauncher]). */
fun launcherItemContent(
    exportLauncher: androidx.activity.compose.ManagedActivityResultLauncher<*, *>,
    importLauncher: androidx.activity.compose.ManagedActivityResultLauncher<*, *>,
    scope: androidx.compose.foundation.lazy.LazyItemScope,
    composer: Composer,
    changed: Int,
): Any = app.pin.runCompiled(composer, changed) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        @Suppress("UNCHECKED_CAST")
        ClickableSettingsRow(title = "Export backup", onClick = { (exportLauncher as androidx.activity.compose.ManagedActivityResultLauncher<String, *>).launch("backup.json") })
        @Suppress("UNCHECKED_CAST")
        ClickableSettingsRow(title = "Import backup", onClick = { (importLauncher as androidx.activity.compose.ManagedActivityResultLauncher<Array<String>, *>).launch(arrayOf("application/json", "*/*")) })
    }
}
