package com.bririro.app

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
