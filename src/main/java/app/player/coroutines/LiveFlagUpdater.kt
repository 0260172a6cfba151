/*
 * Turns on the engine's playback monitor only when the setting is enabled and the content type is
 * not "LIVE", reading both states fresh on each update.
 */
package app.player.coroutines

import androidx.compose.runtime.State
import app.playback.PlayerEngine

internal class LiveFlagUpdater(
    private val contentType: String,
    private val engineState: State<PlayerEngine>,
    private val enabledState: State<Boolean>
) {
    fun update() {
        val engine = engineState.value
        engine.playbackMonitor.enabled = enabledState.value && contentType != "LIVE"
    }
}
