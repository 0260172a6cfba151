/*
 * Feeds the active Media3 engine's playback state into a PlaybackCallbackFactory collector. It
 * returns at once when no engine is active.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import app.playback.Media3PlayerEngine

class InitialLoadCollector(private val model: HomeViewModel) {
    suspend fun run() {
        val engine = model.playerManager.activeEngine.value ?: return
        (engine as Media3PlayerEngine).playbackState.collect(PlaybackCallbackFactory(model, 1))
    }
}
