package com.bririro.app.fantasy.yahoo

import app.settings.ContentSettingsRepository
import app.settings.PreferencesRepository
import kotlinx.coroutines.flow.Flow

internal suspend fun YahooFantasyViewModel.observePreferences(preferencesRepository: PreferencesRepository) {
    // Suspends for as long as qualitySettings keeps emitting.
    preferencesRepository.qualitySettings.collect(LoadingFlagCollector(this))
}

/** The settings' "Fantasy enabled" switch, the flag that observePreferences copies into the state. */
private val PreferencesRepository.qualitySettings: Flow<Boolean>
    get() = (this as ContentSettingsRepository).showYahooFootball
