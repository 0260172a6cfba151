/*
 * Copies every quality-settings value emitted by the settings repository into the view model's
 * preferred video quality, suspending until that flow completes.
 */
package app.sports.redzone

import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel
import app.settings.ContentSettingsRepository
import com.bririro.app.ui.screens.settings.qualitySettings

private suspend fun RedZoneRefreshAction(dataSource: ContentSettingsRepository, viewModel: RedZoneViewModel) {
    dataSource.qualitySettings.collect { settings ->
        viewModel.preferredVideoQuality = settings
    }
}
