package com.bririro.app

import com.bririro.data.sync.ProviderSyncWorker
import kotlinx.coroutines.flow.first

private suspend fun BririRoApp.applyConfiguredSyncIntervalIfNeeded() {
    // Only the current value is read; later changes are not rescheduled here.
    val intervalHours = preferencesRepository.syncIntervalHour.first()
    ProviderSyncWorker.schedulePeriodicSync(this, intervalHours.toLong())
}
