/*
 * Saves the chosen guide density to settings under its enum name.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel

internal suspend fun persistEpgViewMode(
    viewModel: EpgViewModel,
    viewMode: EpgDensity
) {
    viewModel.settingsRepository.setEpgViewMode(viewMode.name)
}
