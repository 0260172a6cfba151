/*
 * Starts a fresh player engine for a channel's tile. It gets an engine, sets it up for multi view
 * and registers it in activeEngines under the channel id. It then mutes the engine unless the tile
 * is the audio source, fetches the stream info and plays it. The tile's state moves to Buffering
 * and then to Playing, or to Error when loading fails or an exception is thrown. On every failure
 * path the engine is released and removed from activeEngines, and cancellation does the same
 * cleanup before it rethrows.
 */
package app.multiview

import android.os.SystemClock
import android.util.Log
import app.multiview.state.PlaybackState
import app.playback.Media3PlayerEngine
import app.playback.PlayerEngine
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Result
import com.bririro.domain.repository.StreamInfoLoader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal suspend fun DynamicMultiViewViewModel.spawnEngine(channel: Channel) {
    // Uses the monotonic clock, so the logged durations are not affected by wall-clock changes.
    val startedAt = SystemClock.elapsedRealtime()
    try {
        // If the cast fails, the generic catch below handles it and marks the tile Error.
        val engine = auxEngineProvider.get() as PlayerEngine
        if (engine is Media3PlayerEngine) {
            // Re-apply the multi-view engine configuration on every acquisition.
            engine.audioEnabled = true
            engine.adaptiveEnabled = true
            engine.audioFocusManager.suppressed = true
            engine.setMediaSessionEnabled(false)
        }
        val engineId = channel.id
        // The engine is registered before any loading, so removeEngine can still find it if
        // loading later fails or is cancelled.
        activeEngines.value = activeEngines.value + (engineId to engine)
        // Apply the initial mute state before the stream is loaded.
        val initialIsAudioSource = _state.value.tiles
            .find { it.id == engineId }?.isAudioSource ?: false
        // Only the audio-source tile starts with sound; a tile that is not found counts as not the
        // source and stays muted.
        engine.setMuted(!initialIsAudioSource)
        updateTile(engineId) { copy(playbackState = PlaybackState.Buffering) }
        // Cancellation during this pause reaches the CancellationException handler, which
        // unregisters the engine.
        delay(60L)
        val channelName = channel.name
        Log.i("MultiViewSpawn", "engine ready id=$engineId name='$channelName' aftermount=${SystemClock.elapsedRealtime() - startedAt}ms")
        // Fetch StreamInfo, then start playback.
        when (val result = StreamInfoLoader.load(channelRepository, channel)) {
            is Result.Success -> {
                val streamInfo = result.data
                Log.i("MultiViewSpawn", "prepare id=$engineId url=${streamInfo.url.take(80)}")
                engine.play(streamInfo)
                engine.resumeAfterFocusLoss()
                // Re-applies audio focus for the focused tile now that this engine is playing.
                applyAudioFocus(_state.value.focusedIndex)
                collectEngine(engineId, engine)
                updateTile(engineId) { copy(playbackState = PlaybackState.Playing) }
                Log.i("MultiViewSpawn", "play id=$engineId totalSpawn=${SystemClock.elapsedRealtime() - startedAt}ms")
            }
            is Result.Error -> {
                Log.w("MultiViewSpawn", "streamInfo failed id=$engineId: ${result.message}")
                engine.release()
                removeEngine(channel.id)
                updateTile(channel.id) { copy(playbackState = Error(result.message)) }
            }
            // A Loading result counts as no stream: the engine is dropped, and the tile keeps its
            // Buffering state because no Error is set.
            Result.Loading -> {
                engine.release()
                removeEngine(channel.id)
                return
            }
        }
    } catch (e: CancellationException) {
        // Release runs only on an engine that removeEngine still finds registered; rethrowing
        // keeps the coroutine cancelled.
        removeEngine(channel.id)?.release()
        throw e
    } catch (e: Exception) {
        Log.e("MultiViewSpawn", "spawn failed id=${channel.id}: ${e.message}", e)
        removeEngine(channel.id)?.release()
        updateTile(channel.id) {
            // Falls back to a fixed message when the exception carries none.
            copy(playbackState = Error(e.message ?: "Eroare necunoscută"))
        }
    }
}
