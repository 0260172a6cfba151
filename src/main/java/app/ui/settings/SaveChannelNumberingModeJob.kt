/*
 * Stores the chosen channel numbering mode in the preferences DataStore as its enum name,
 * suspending until the edit is written.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.ChannelNumberingMode

internal suspend fun SaveChannelNumberingModeJob(
    settingsViewModel: SettingsViewModel,
    numberingMode: ChannelNumberingMode
) {
    settingsViewModel.appContext.context.dataStore2.edit { preferences ->
        preferences[CHANNEL_NUMBERING_MODE_KEY] = numberingMode.name
    }
}
