package app.ui.settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey

/** The settings' own flags that SettingsRefreshAction, SettingsReloadAction and SettingsScaleAction store. */
object SettingsFlagsKt {
    val settingsv_block_guided_setup_pref = booleanPreferencesKey("block_guided_setup_pref")
    val settingsv_trace_dpad_key_default = booleanPreferencesKey("trace_dpad_key_default")
    val settingsv_pref_translation_z = floatPreferencesKey("pref_translation_z")
}
