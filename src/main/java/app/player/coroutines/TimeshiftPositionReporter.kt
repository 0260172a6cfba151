/*
 * Reports the current media item's playback progress as now playing. It first resolves TMDB ids if
 * they are missing and returns without reporting when none can be found.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.delay

class TimeshiftPositionReporter(private val model: PlayerViewModel) {
    suspend fun report() {
        var item = model.loadCurrentMediaItem() ?: return
        if (item.ids.tmdb.isNullOrBlank()) {
            item = model.duckTrackSync.resolveTmdbIds(item)
        }
        if (item.ids.tmdb.isNullOrBlank()) return
        while (true) {
            val duration = model.playerEngine().duration.value
            val position = model.playerEngine().positionMs.value
            // Progress is sent only while playing with a positive duration, converted from
            // milliseconds to whole seconds, so 90_500 ms becomes 90.
            if (duration > 0 && position >= 0 && model.playerEngine().isPlaying.value) {
                model.duckTrackSync.deviceAuth.sendNowPlaying(item, position / 1000, duration / 1000, null)
                delay(45_000)
            } else {
                delay(2_000)
            }
        }
    }
}
