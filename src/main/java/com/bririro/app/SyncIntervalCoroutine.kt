/*
 * Reads the first stored refresh interval, treating null as 0 hours, and schedules periodic
 * provider sync with it.
 */
package com.bririro.app

import app.sync.ProviderSyncScheduler
import kotlinx.coroutines.flow.first

internal suspend fun BririRoApp.applyConfiguredSyncIntervalIfNeeded() {
    val intervalHours = preferencesRepository.playlistRefreshIntervalHours.first() ?: 0
    ProviderSyncScheduler.schedulePeriodicSync(this, intervalHours.toLong())
}
