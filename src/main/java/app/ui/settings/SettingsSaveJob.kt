package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

/**
 * Persists one volume value through the model's preferences repository.
 */
class SettingsSaveJob(private val model: SettingsViewModel, private val value: Float) {
    suspend fun run() {
        this@SettingsSaveJob.model.preferencesRepository.saveVolume(this.value)
    }
}
