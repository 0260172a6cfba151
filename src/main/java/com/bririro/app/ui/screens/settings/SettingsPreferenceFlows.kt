package com.bririro.app.ui.screens.settings

import androidx.datastore.preferences.core.Preferences
import app.settings.ContentSettingsRepository
import app.settings.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The settings that SettingsViewModel exposes as state flows, under the names it reads them by.

/** Hardware decoding (the view model's decoderInfo). */
internal val ContentSettingsRepository.streamSettings: Flow<Boolean>
    get() = hardwareDecoding.map { it ?: false }

/** Frame-rate matching. */
internal val ContentSettingsRepository.qualitySettings: Flow<Boolean>
    get() = frameRateMatching.map { it ?: false }

/** Keep the screen on while playing. */
internal val ContentSettingsRepository.brightnessSettings: Flow<Boolean>
    get() = keepScreenOn.map { it ?: true }

/** The custom user agent of the streams ("" for the default). */
internal val ContentSettingsRepository.gestureSettings: Flow<String>
    get() = userAgent.map { it.orEmpty() }

/** The channel-switch overlay. */
internal val ContentSettingsRepository.overlaySettings: Flow<Boolean>
    get() = channelSwitchOverlay.map { it ?: true }

/** The video scaling mode (null for the default). */
internal val ContentSettingsRepository.displaySettings: Flow<String?>
    get() = videoScalingMode

/** When the playlists were last refreshed (0 for never). */
internal val ContentSettingsRepository.crashFlow: Flow<Long>
    get() = lastPlaylistRefreshTime.map { it ?: 0L }

/** All stored settings. */
internal val ContentSettingsRepository.preferences: Flow<Preferences>
    get() = context.dataStore.data
