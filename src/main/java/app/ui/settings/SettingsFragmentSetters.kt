package app.ui.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.settings.ContentSettingsRepository
import app.settings.FragmentKeys
import app.settings.SettingsKeys
import app.settings.dataStore
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.bririro.domain.model.ChannelOrderOptions
import com.bririro.domain.model.ChannelViewOptions

// The settings' setters under the names the save fragments of this folder call on the settings
// repository, each storing the key the app reads back (FragmentKeys where no reader names one).

@Suppress("UNCHECKED_CAST")
private fun <T> key(key: Preferences.Key<*>): Preferences.Key<T> = key as Preferences.Key<T>

/**
 * The live TV quick filter row, given as a ChannelViewOptions.key; stored as the QuickFilterVisibility
 * of the same place (always, on focus, hidden), the form the settings state reads back.
 */
internal suspend fun ContentSettingsRepository.saveChannelView(key: String) {
    val option = ChannelViewOptions.entries.firstOrNull { it.key == key } ?: return
    context.dataStore.edit { it[key<String>(SettingsKeys.liveTvQuickFilterVisibility)] = QuickFilterVisibility.entries[option.ordinal].name }
}

/** The live TV channel mode, given as a ChannelOrderOptions name (PRO is the modern list); stored as ModeSetting's name. */
internal suspend fun ContentSettingsRepository.saveChannelOrder(name: String) {
    val mode = if (name == ChannelOrderOptions.PRO.name) ModeSetting.MODERN else ModeSetting.entries.firstOrNull { it.name == name } ?: return
    context.dataStore.edit { it[key<String>(SettingsKeys.liveTvChannelMode)] = mode.name }
}

/** The default category (null clears it): read by the live TV screen's first category. */
internal suspend fun ContentSettingsRepository.saveBrightness(categoryId: Long?) {
    if (categoryId != null) setDefaultCategoryId(categoryId)
    else context.dataStore.edit { it.remove(SettingsKeys.defaultCategoryId) }
}

internal suspend fun ContentSettingsRepository.saveBrightness(categoryId: Int?) = saveBrightness(categoryId?.toLong())

/** The auto refresh of playlists: read by autoRefreshPlaylists. */
internal suspend fun ContentSettingsRepository.setRefreshEnabled(enabled: Boolean) {
    context.dataStore.edit { it[SettingsKeys.AUTO_REFRESH_PLAYLISTS] = enabled }
}

/** The settings screen's last index, as applySettingsIndex stores it. */
internal suspend fun ContentSettingsRepository.updateSettingsPreference(index: Int) {
    context.dataStore.edit { it[SettingsKeys.SETTINGS_LAST_INDEX] = index }
}

internal suspend fun ContentSettingsRepository.saveBooleanPreference(enabled: Boolean) {
    context.dataStore.edit { it[FragmentKeys.booleanPreference] = enabled }
}

internal suspend fun ContentSettingsRepository.saveOtherBooleanPreference(enabled: Boolean) {
    context.dataStore.edit { it[FragmentKeys.otherBooleanPreference] = enabled }
}

internal suspend fun ContentSettingsRepository.updateSetting(enabled: Boolean) {
    context.dataStore.edit { it[FragmentKeys.settingFlag] = enabled }
}

internal suspend fun ContentSettingsRepository.applySyncMode(mode: Int) {
    context.dataStore.edit { it[FragmentKeys.syncModeIndex] = mode }
}

/** The edit block setBooleanSetting stores (no caller names the setting: its own key). */
internal fun setBooleanSettingBlock(enabled: Boolean): suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit =
    { it[FragmentKeys.booleanSetting] = enabled }

/** The settings' string values under the names submitPinChange stores them by. */
object SettingsRepository {
    const val PARENTAL_PIN = "parental_pin"
}

/**
 * A settings string stored under [key]: the parental PIN (SettingsRepository.PARENTAL_PIN) is the
 * given UpdateSettingsStringJob (stored encrypted, the session's unlocked categories locked again).
 */
internal suspend fun com.bririro.app.ui.screens.settings.SettingsViewModel.updateSettingsString(key: String, value: () -> String) {
    when (key) {
        SettingsRepository.PARENTAL_PIN -> UpdateSettingsStringJob(this, value())
    }
}

/** The parental lock's timeout in minutes, chosen with a new PIN (submitPinChange). */
internal fun com.bririro.app.ui.screens.settings.SettingsViewModel.setLockTimeout(minutes: Int) {
    viewModelScope.launch { preferencesRepository.context.dataStore.edit { it[FragmentKeys.parentalLockTimeoutMinutes] = minutes } }
}

/** The edit block toggleSettingFlag stores: the flag updateSetting sets, read back as the state's enabled. */
internal fun toggleFlagBlock(enabled: Boolean): suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit =
    { it[FragmentKeys.settingFlag] = enabled }
