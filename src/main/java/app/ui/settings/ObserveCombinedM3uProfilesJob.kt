/*
 * Copies each emission of the combined M3U profile stream into the view model's state, suspending
 * until the stream completes.
 */
package app.ui.settings

import app.library.browse.LiveSourceRepositoryImpl
import com.bririro.app.ui.screens.settings.SettingsViewModel

internal suspend fun ObserveCombinedM3uProfilesJob(settingsViewModel: SettingsViewModel) {
    (settingsViewModel.liveSourceRepository as LiveSourceRepositoryImpl)
        .combinedM3uProfiles()
        .collect { profiles ->
            settingsViewModel.combinedM3uProfileState.value = profiles
        }
}
