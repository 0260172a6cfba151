package com.bririro.app

import com.bririro.app.ui.screens.settings.brightnessSettings

/**
 * Collects the startup preferences flow. Failures are ignored.
 */
private suspend fun BririRoApp.initStartup() {
    // runCatching swallows any collection failure, including cancellation, so startup never
    // rethrows it.
    runCatching {
        preferencesRepository.brightnessSettings.collect {}
    }
}
