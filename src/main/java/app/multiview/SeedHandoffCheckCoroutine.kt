package app.multiview

import android.util.Log
import app.multiview.state.PlaybackState
import app.playback.Media3PlayerEngine
import app.playback.PlayerEngine
import app.playback.PlayerState
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import com.bririro.domain.model.Channel
import kotlinx.coroutines.delay

/**
 * After a seed tile handoff, reloads the tile when it still holds the inherited engine but
 * that engine has gone idle with no live restart in progress: the shared tile is released and
 * the channel is added again through addTile().
 */
internal suspend fun DynamicMultiViewViewModel.seedHandoffCheck(channel: Channel, engine: PlayerEngine) {
    delay(700L)
    // Stops if, during the 700 ms wait, the tile stopped being shared or got a different engine.
    if (sharedTileId != channel.id || getEngine(channel.id) !== engine) return
    val media3 = engine as Media3PlayerEngine
    val settledDead = media3.playbackState.value == PlayerState.IDLE
    val liveRestartStillRunning = media3.playingBehindLive.value
    if (!settledDead || liveRestartStillRunning) return
    Log.i("MultiViewSeed", "inherited engine went idle after handoff — reloading seed tile ${channel.id}")
    releaseSharedTile(channel.id)
    // The tile shows Loading until addTile gives it a new state.
    updateTile(channel.id) { copy(playbackState = PlaybackState.Loading) }
    addTile(channel)
}
