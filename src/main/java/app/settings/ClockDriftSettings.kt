package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The guide clock's drift offset (clock_drift_offset_ms) in milliseconds; 0 when none is stored. */
val PreferencesRepository.clockDriftOffsetMs: Flow<Long>
    get() = (this as ContentSettingsRepository).context.dataStore.data.map { it[SettingsKeys.clockDriftOffsetMs] as Long? ?: 0L }

@Suppress("UNCHECKED_CAST")
suspend fun PreferencesRepository.setClockDriftOffsetMs(offsetMs: Long) {
    (this as ContentSettingsRepository).context.dataStore.edit(SaveLongSetting(offsetMs, null) as suspend (MutablePreferences) -> Unit)
}
