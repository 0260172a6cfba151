/*
 * Follows a shared engine's playback state for one channel through a PlaybackCollector, suspending
 * until the collection ends or is cancelled.
 */
package app.multiview

import app.playback.Media3PlayerEngine
import app.playback.PlaybackCollector
import app.playback.PlayerCallbacks
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import kotlinx.coroutines.coroutineScope

internal suspend fun DynamicMultiViewViewModel.startSharedPlayback(
    channelId: Long,
    engine: PlayerCallbacks
) {
    // The coroutineScope is handed to the collector as its final argument.
    coroutineScope {
        (engine as Media3PlayerEngine)
            .playbackStateFlow
            .collect(PlaybackCollector(this@startSharedPlayback, channelId, engine, this))
    }
}
