package com.bririro.app.fantasy.yahoo

import app.settings.ContentSettingsRepository
import app.settings.SettingsKeys
import app.settings.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The settings' "Fantasy enabled" switch (SettingsKeys.fantasyEnabled), off until set. */
val ContentSettingsRepository.showYahooFootball: Flow<Boolean>
    get() = context.dataStore.data.map { it[SettingsKeys.fantasyEnabled] as Boolean? ?: false }

/** The settings' sports "Beta enabled" switch (SettingsKeys.sportsBetaEnabled), off until set. */
val ContentSettingsRepository.showNflPowerRankings: Flow<Boolean>
    get() = context.dataStore.data.map { it[SettingsKeys.sportsBetaEnabled] as Boolean? ?: false }
