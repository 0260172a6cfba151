/*
 * Re-applies playback and display preferences together: each time either preference flow emits,
 * load passes the latest values of both to applyPlaybackPreferences.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.flow.combine

class InitialDataLoader(private val model: PlayerViewModel) {
    suspend fun load() {
        combine(model.preferences.playbackPreferences, model.preferences.displayPreferences) { playback, display -> playback to display }
            .collect { (playback, display) -> model.applyPlaybackPreferences(playback, display) }
    }
}
