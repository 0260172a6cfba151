/*
 * Loads cached thumbnails for a stream at 10-second steps from 0 through durationMs inclusive,
 * with one IO-dispatched call per step.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class PeriodicReporter(

    private val durationMs: Long,
    private val viewModel: PlayerViewModel,
    private val streamUrl: String
) {
    /**
     * Being a member extension, this can only be called in the reporter's scope with a
     * CoroutineScope receiver.
     */
    suspend fun CoroutineScope.report() {
        var positionMs = 0L
        // For durationMs 25000 the positions are 0, 10000 and 20000; a negative duration loads
        // nothing.
        while (positionMs <= durationMs) {
            ensureActive()
            withContext(Dispatchers.IO) {
                ThumbnailCacheLoader(viewModel.streamThumbnails, streamUrl, positionMs)()
            }
            positionMs += 10000L
        }
    }

}
