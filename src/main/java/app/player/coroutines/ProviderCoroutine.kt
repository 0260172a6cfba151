/*
 * When a current media item loads, describes it to duckTrackSync and starts a TokenPollJob for it
 * in that sync's scope. invoke does not wait for that job.
 */
package app.player.coroutines

import app.auth.TokenPollJob
import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.launch

class ProviderCoroutine(
    private val model: PlayerViewModel,
) {
    suspend fun invoke() {
        model.loadCurrentMediaItem()?.let { item ->
            val sync = model.duckTrackSync
            sync.describe(item).also {
                sync.scope.launch {
                    TokenPollJob(sync, item).run()
                }
            }
        }
    }
}
