package app.guide

import androidx.datastore.preferences.core.edit
import app.settings.ContentSettingsRepository
import app.settings.SettingsKeys
import app.settings.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/* The guide's stored view choices (guide_density, guide_channel_mode), by enum name. */

val ContentSettingsRepository.guideDensity: Flow<String?>
    get() = context.dataStore.data.map { it[SettingsKeys.guideDensity] as String? }

val ContentSettingsRepository.guideChannelMode: Flow<String?>
    get() = context.dataStore.data.map { it[SettingsKeys.guideChannelMode] as String? }

@Suppress("UNCHECKED_CAST")
suspend fun ContentSettingsRepository.setEpgViewMode(name: String) {
    context.dataStore.edit { it[SettingsKeys.guideDensity as androidx.datastore.preferences.core.Preferences.Key<String>] = name }
}

@Suppress("UNCHECKED_CAST")
suspend fun ContentSettingsRepository.setEpgChannelFilter(name: String) {
    context.dataStore.edit { it[SettingsKeys.guideChannelMode as androidx.datastore.preferences.core.Preferences.Key<String>] = name }
}
