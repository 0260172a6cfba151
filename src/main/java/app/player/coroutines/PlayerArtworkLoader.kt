/*
 * After a 120 ms wait, loads a bitmap for url and itemId on the IO dispatcher and puts it into the
 * preview state.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.flow.update

class PlayerArtworkLoader(
    private val model: PlayerViewModel,
    private val url: String,
    private val itemId: Long,
    private val expectedId: Long
) {

    suspend fun load() {
        kotlinx.coroutines.delay(120)
        val bitmap = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            model.frameLoader.loadBitmap(url, itemId)
        }
        // Only apply the frame if no newer preview request was started meanwhile.
        if (expectedId == model.previewRequestId) {
            model.previewState.update { current ->
                if (current.visible && current.positionMs == itemId) {
                    ArtworkPreviewState(
                        current.visible,
                        current.positionMs,
                        bitmap,
                        model.previewSubtitle,
                        model.currentTitle,
                        false
                    )
                } else {
                    current
                }
            }
        }
    }
}
