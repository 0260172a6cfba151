/*
 * Saves the chosen player surface mode by handing it to the content settings repository.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.PlayerSurfaceMode

suspend fun SurfaceModeSync(settingsViewModel: SettingsViewModel, surfaceMode: PlayerSurfaceMode) {
    settingsViewModel.contentSettingsRepository.applySurfaceMode(surfaceMode)
}
