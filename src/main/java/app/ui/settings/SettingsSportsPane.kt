package app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.settings.SettingsKeys
import app.settings.dataStore
import com.bririro.app.R
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.launch

// The sports and fantasy switches of the settings (also ProviderControls' rows), as the Sports
// section's pane shows them. The sports screen (SportsSettings) and the fantasy pieces (FantasySettings) read the keys.

fun SettingsViewModel.setSportsBetaEnabled(enabled: Boolean) = storeSwitch(SettingsKeys.sportsBetaEnabled, enabled)

fun SettingsViewModel.setFantasyEnabled(enabled: Boolean) = storeSwitch(SettingsKeys.fantasyEnabled, enabled)

@Suppress("UNCHECKED_CAST")
private fun SettingsViewModel.storeSwitch(key: Preferences.Key<*>, enabled: Boolean) {
    viewModelScope.launch { preferencesRepository.context.dataStore.edit { it[key as Preferences.Key<Boolean>] = enabled } }
}

/** The Sports section's pane: the sports and fantasy switches; OK on a row flips it. */
@Composable
fun SettingsSportsPane(viewModel: SettingsViewModel = hiltViewModel()) {
    val sportsBeta by viewModel.sportsBetaEnabled.collectAsStateWithLifecycle(false)
    val fantasy by viewModel.fantasyEnabled.collectAsStateWithLifecycle(false)
    Column {
        ClickableSettingsRow(title = stringResource(R.string.sports_beta_enabled_label), value = if (sportsBeta) "ON" else "OFF",
            onClick = { viewModel.setSportsBetaEnabled(!sportsBeta) })
        ClickableSettingsRow(title = stringResource(R.string.fantasy_enabled_label), value = if (fantasy) "ON" else "OFF",
            onClick = { viewModel.setFantasyEnabled(!fantasy) })
    }
}
