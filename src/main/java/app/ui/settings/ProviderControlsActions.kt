package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.settings.SettingsKeys
import app.settings.dataStore
import com.bririro.app.HiltBririRoBase
import com.bririro.app.SingletonComponentImpl
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.launch

// The actions of a provider's playlist controls (ProviderControls.kt): each switch is stored under the SettingsKeys
// entry that the settings state (withStoredSettings) and the app's readers read.

@Suppress("UNCHECKED_CAST")
private fun SettingsViewModel.storeFlag(key: Preferences.Key<*>, value: Any) {
    viewModelScope.launch { preferencesRepository.context.dataStore.edit { it[key as Preferences.Key<Any>] = value } }
}

fun SettingsViewModel.setPlaylistUpdateIntervalHours(hours: Int) = storeFlag(SettingsKeys.playlistUpdateIntervalHours, hours)
fun SettingsViewModel.setPlaylistUpdateOnBoot(enabled: Boolean) = storeFlag(SettingsKeys.playlistUpdateOnBoot, enabled)
fun SettingsViewModel.setIncludeLiveTvSync(enabled: Boolean) = storeFlag(SettingsKeys.includeLiveTvSync, enabled)
fun SettingsViewModel.setIncludeVodSync(enabled: Boolean) = storeFlag(SettingsKeys.includeVodSync, enabled)
fun SettingsViewModel.setIncludeExtendedChannels(enabled: Boolean) = storeFlag(SettingsKeys.includeExtendedChannels, enabled)
fun SettingsViewModel.setIncludeAdultContent(enabled: Boolean) = storeFlag(SettingsKeys.includeAdultContent, enabled)
fun SettingsViewModel.setUseAlternateServer(enabled: Boolean) = storeFlag(SettingsKeys.useAlternateServer, enabled)
fun SettingsViewModel.setAnalyticsEnabled(enabled: Boolean) = storeFlag(SettingsKeys.analyticsEnabled, enabled)

/** Syncs the active provider again (its sync shows as any provider sync does). */
fun SettingsViewModel.refreshPlaylist() {
    val providerId = _uiState.value.activeProvider?.id ?: return
    combinedSourceViewModel.startProviderSync(viewModelScope, providerId)
}

/** Drops the active provider's channels and live categories (a refresh loads them again). */
fun SettingsViewModel.clearPlaylist() {
    val providerId = _uiState.value.activeProvider?.id ?: return
    val component = (application as HiltBririRoBase).generatedComponent() as SingletonComponentImpl
    viewModelScope.launch {
        component.channelDao().deleteByProvider(providerId)
        component.categoryDao().deleteByProviderAndType(providerId, ContentType.LIVE)
    }
}

/** The settings' empty state (the fantasy screens' TvEmptyState with its message as the subtitle). */
@Composable
internal fun TvEmptyState(title: String, message: String, modifier: Modifier = Modifier) =
    app.fantasy.ui.TvEmptyState(title = title, subtitle = message, modifier = modifier)
