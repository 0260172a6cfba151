package com.bririro.app.fantasy.yahoo

import app.settings.PreferencesRepository

internal suspend fun YahooFantasyViewModel.observePreferences(preferencesRepository: PreferencesRepository) {
    // Suspends for as long as qualitySettings keeps emitting.
    preferencesRepository.qualitySettings.collect(LoadingFlagCollector(this))
}
