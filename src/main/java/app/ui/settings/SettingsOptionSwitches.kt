package app.ui.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.settings.SettingsKeys
import app.settings.dataStore
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.launch

// settingsA: the five switch rows of the options item (SettingsScreenContent.4): the settings they show as the store
// holds them (read back by withStoredSettings) and their setters. The first is frame-rate matching (its label,
// "Automatic frame rate", says so); the other four are GUESSES (see .4's end).

/** Those switches' settings as the store holds them (all off until set). */
internal fun SettingsUiState.withOptionSwitchSettings(prefs: Preferences): SettingsUiState = copy(
    services = services + mapOf(
        "firstSwitchEnabled" to (prefs[SettingsKeys.FRAME_RATE_MATCHING] ?: false),
        "hardwareDecoding" to (prefs[SettingsKeys.HARDWARE_DECODING] ?: false),
        "tunnelingEnabled" to (prefs[SettingsKeys.TUNNELING_ENABLED] ?: false),
        "deinterlaceEnabled" to (prefs[SettingsKeys.DEINTERLACE_ENABLED] ?: false),
        "audioPassthrough" to (prefs[SettingsKeys.AUDIO_PASSTHROUGH] ?: false),
    ),
)

private fun SettingsViewModel.storeSwitch(key: Preferences.Key<Boolean>, value: Boolean) {
    viewModelScope.launch { preferencesRepository.context.dataStore.edit { it[key] = value } }
}

/** Frame-rate matching (the options item's first switch). */
fun SettingsViewModel.setFirstSwitchEnabled(enabled: Boolean) = storeSwitch(SettingsKeys.FRAME_RATE_MATCHING, enabled)
fun SettingsViewModel.setHardwareDecoding(enabled: Boolean) = storeSwitch(SettingsKeys.HARDWARE_DECODING, enabled)
fun SettingsViewModel.setTunnelingEnabled(enabled: Boolean) = storeSwitch(SettingsKeys.TUNNELING_ENABLED, enabled)
fun SettingsViewModel.setDeinterlaceEnabled(enabled: Boolean) = storeSwitch(SettingsKeys.DEINTERLACE_ENABLED, enabled)
fun SettingsViewModel.setAudioPassthrough(enabled: Boolean) = storeSwitch(SettingsKeys.AUDIO_PASSTHROUGH, enabled)
