@file:JvmName("GuideFlowComposables")
@file:JvmMultifileClass

package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import androidx.compose.ui.unit.dp
import app.ui.theme.SettingsColors
import com.bririro.domain.model.Provider

/*
 * settingsD: a provider's settings card as the given ProviderSettingsBinding (variant 0) draws it, in its argument
 * order: the provider, two flags, the screen's state, the database maintenance result, a list, a one-value callback,
 * five actions, a second one-value callback and a last action. GUESS (no file, string or frame holds its layout or
 * names its callbacks): the provider's name marked when [isActive], a syncing note when [isSyncing], the last
 * maintenance's counts, each item of [items] as a row ([onItemClick] hands it on), then the provider's actions as rows in
 * the order the running screen offers them (Sync, Rename, Edit, Refresh Playlist, Clear Playlist), its enabled switch
 * ([onEnabledChange] gets the opposite of [isActive]) and Database maintenance ([onRunMaintenance]).
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun ProviderSettingsCard(
    provider: Provider,
    isActive: Boolean,
    isSyncing: Boolean,
    state: SettingsState,
    maintenance: DatabaseMaintenanceUiModel?,
    items: List<*>,
    onItemClick: (Any?) -> Unit,
    onSync: () -> Unit,
    onRename: () -> Unit,
    onEdit: () -> Unit,
    onRefreshPlaylist: () -> Unit,
    onClearPlaylist: () -> Unit,
    onEnabledChange: (Boolean) -> Unit,
    onRunMaintenance: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        SettingsSectionHeader(if (isActive) "${provider.name} (active)" else provider.name)
        if (isSyncing) Text("Syncing…", color = SettingsColors.textMuted, style = MaterialTheme.typography.bodySmall)
        maintenance?.let { m ->
            Text(
                "Channels ${m.channelRows} · Movies ${m.movieRows} · Series ${m.seriesRows} · Episodes ${m.episodeRows} · Programmes ${m.programRows}",
                color = SettingsColors.textMuted,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        items.forEach { item -> ClickableSettingsRow(title = item.toString(), onClick = { onItemClick(item) }) }
        ClickableSettingsRow(title = "Sync", onClick = onSync)
        ClickableSettingsRow(title = "Rename", onClick = onRename)
        ClickableSettingsRow(title = "Edit", onClick = onEdit)
        ClickableSettingsRow(title = "Refresh Playlist", onClick = onRefreshPlaylist)
        ClickableSettingsRow(title = "Clear Playlist", onClick = onClearPlaylist)
        ClickableSettingsRow(title = "Enabled", value = if (isActive) "On" else "Off", onClick = { onEnabledChange(!isActive) })
        ClickableSettingsRow(title = "Database maintenance", onClick = onRunMaintenance)
    }
}
