/*
 * Merges player settings, aspect ratio mode and the timeshift flag into one
 * PlaybackSourceTransform, pairs it with the parental control level, and sends each pair to
 * PlaybackSettingsCollector.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.flow.combine

internal class PlaybackSourceLoader(
    private val model: PlayerViewModel
) {
    suspend fun load() {
        val playerSettings = combine(
            model.settingsRepository.playerSettings,
            model.settingsRepository.playerAspectRatioMode,
            model.settingsRepository.playerTimeshiftEnabled,
        ) { settings, aspectMode, timeshiftEnabled ->
            PlaybackSourceTransform(
                settings = settings,
                aspectMode = aspectMode,
                timeshiftEnabled = timeshiftEnabled
            )
        }
        // Nothing is emitted until every source has produced a value, after which any change emits
        // a new pair. Collect keeps load suspended for as long as the flows stay active.
        combine(
            playerSettings,
            model.parentalControlLevel
        ) { transform, parentalLevel ->
            transform to parentalLevel
        }.collect(PlaybackSettingsCollector)
    }
}
