/*
 * Stores the chosen live channel grouping mode in the preferences DataStore as its enum name,
 * suspending until the edit is written.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.LiveChannelGroupingMode

internal suspend fun SaveChannelGroupingModeJob(
    settingsViewModel: SettingsViewModel,
    groupingMode: LiveChannelGroupingMode
) {
    settingsViewModel.appContext.context.dataStore2.edit { preferences ->
        preferences[LIVE_CHANNEL_GROUPING_MODE_KEY] = groupingMode.name
    }
}
