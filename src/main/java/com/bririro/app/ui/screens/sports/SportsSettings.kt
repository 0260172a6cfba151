package com.bririro.app.ui.screens.sports

import app.settings.ContentSettingsRepository
import app.settings.PreferencesRepository
import app.settings.SettingsKeys
import app.settings.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** What the sports screen takes from the settings: the sports switch, and whether live games refresh by themselves. */
data class SportsSettings(val enabled: Boolean, val autoRefresh: Boolean)

/**
 * The settings' sports "Beta enabled" switch (SettingsKeys.sportsBetaEnabled, off until set). No
 * setting turns the live refresh off, so autoRefresh is always on.
 */
val PreferencesRepository.sportsSettings: Flow<SportsSettings>
    get() = (this as ContentSettingsRepository).context.dataStore.data.map {
        SportsSettings(it[SettingsKeys.sportsBetaEnabled] as Boolean? ?: false, true)
    }
