package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey

// The DataStore edit blocks that the settings' save jobs (app/ui/settings) hand to edit(), under the
// names they call. Each writes the key that the app reads back where its caller says which setting
// it is; SetBooleanPreference, SetOtherBooleanPreference and SetIntPreferenceAlt, whose callers
// name no setting, keep their own keys (FragmentKeys).

/** The settings' DataStore under the name the save jobs call. */
val Context.settingsDataStore: DataStore<Preferences> get() = dataStore

@Suppress("UNCHECKED_CAST")
private fun <T> typedKey(key: Preferences.Key<*>): Preferences.Key<T> = key as Preferences.Key<T>

/** The update check switch (SettingsActionLauncher's autoUpdate): read by ContentSettingsRepository.updateCheckEnabled. */
fun ApplyBooleanSetting(enabled: Boolean): suspend (MutablePreferences) -> Unit =
    { it[typedKey<Boolean>(SettingsKeys.autoCheckAppUpdates)] = enabled }

/** The app language tag (SettingsCallbackAction's first language choice). */
fun ApplyStringSetting(value: String?): suspend (MutablePreferences) -> Unit =
    { if (value == null) it.remove(SettingsKeys.APP_LANGUAGE) else it[SettingsKeys.APP_LANGUAGE] = value }

/** The auto refresh of playlists (SettingsActionLauncher's autoRefresh): read by autoRefreshPlaylists. */
fun BooleanSettingUpdate(enabled: Boolean): suspend (MutablePreferences) -> Unit =
    { it[SettingsKeys.AUTO_REFRESH_PLAYLISTS] = enabled }

/** The playlist refresh interval in hours (SettingsChangeCallback's last choice): read back as the state's playlistRefreshHours. */
fun IntPreferenceEdit(hours: Int): suspend (MutablePreferences) -> Unit =
    { it[typedKey<Int>(SettingsKeys.playlistUpdateIntervalHours)] = hours }

/** The preferred audio language (SettingsCallbackAction's other language choice). */
class SetStringPreference(private val value: String?) {
    operator fun invoke(prefs: MutablePreferences) {
        if (value == null) prefs.remove(SettingsKeys.PREFERRED_AUDIO_LANGUAGE) else prefs[SettingsKeys.PREFERRED_AUDIO_LANGUAGE] = value
    }
}

class SetBooleanPreference(private val enabled: Boolean) {
    operator fun invoke(prefs: MutablePreferences) { prefs[FragmentKeys.booleanPreference] = enabled }
}

class SetOtherBooleanPreference(private val enabled: Boolean) {
    operator fun invoke(prefs: MutablePreferences) { prefs[FragmentKeys.otherBooleanPreference] = enabled }
}

class SetIntPreferenceAlt(private val value: Int) {
    operator fun invoke(prefs: MutablePreferences) { prefs[FragmentKeys.intPreferenceAlt] = value }
}

/** Keys of the settings whose writers' callers name no setting the app reads elsewhere. */
object FragmentKeys {
    val booleanPreference = booleanPreferencesKey("settings_boolean_preference")
    val otherBooleanPreference = booleanPreferencesKey("settings_other_boolean_preference")
    val intPreferenceAlt = intPreferencesKey("settings_int_preference_alt")
    val settingFlag = booleanPreferencesKey("settings_setting_flag")
    val syncModeIndex = intPreferencesKey("settings_sync_mode_index")
    val booleanSetting = booleanPreferencesKey("settings_boolean_setting")
    val parentalLockTimeoutMinutes = intPreferencesKey("settings_parental_lock_timeout_minutes")
}
