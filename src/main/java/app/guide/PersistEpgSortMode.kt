/*
 * Saves the chosen channel sort mode to settings under its enum name.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel

internal suspend fun persistEpgSortMode(
    viewModel: EpgViewModel,
    sortMode: EpgChannelMode
) {
    viewModel.settingsRepository.setEpgChannelFilter(sortMode.name)
}
