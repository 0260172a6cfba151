package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.settings.ContentSettingsRepository
import app.settings.SettingsKeys
import app.settings.dataStore
import com.bririro.domain.model.LiveVariantPreferenceMode
import com.bririro.domain.model.PlayerSurfaceMode

// Setters the settings pieces call on the settings repository: each writes the key that the repository's own flow for
// that setting reads.

/** The player's buffer size (playerBufferSize); null goes back to the default. */
internal suspend fun ContentSettingsRepository.saveBufferSize(value: Int?) {
    context.dataStore.edit { prefs ->
        if (value == null) prefs.remove(SettingsKeys.PLAYER_BUFFER_SIZE) else prefs[SettingsKeys.PLAYER_BUFFER_SIZE] = value
    }
}

/** The volume boost (volumeBoost). */
internal suspend fun ContentSettingsRepository.saveVolume(value: Float) {
    context.dataStore.edit { it[SettingsKeys.VOLUME_BOOST] = value }
}

/** Which variant of a live channel is played (live_variant_preference_mode), by the mode's name. */
internal suspend fun ContentSettingsRepository.updateLiveVariantPreferenceMode(mode: LiveVariantPreferenceMode) {
    context.dataStore.edit { it[SettingsKeys.liveVariantPreferenceMode] = mode.name }
}

/** The player's video surface (player_surface_mode), by the mode's name. */
@Suppress("UNCHECKED_CAST")
internal suspend fun ContentSettingsRepository.applySurfaceMode(mode: PlayerSurfaceMode) {
    context.dataStore.edit { it[SettingsKeys.playerSurfaceMode as androidx.datastore.preferences.core.Preferences.Key<String>] = mode.name }
}
