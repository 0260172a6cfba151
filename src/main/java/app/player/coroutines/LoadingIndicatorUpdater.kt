/*
 * Raises a loading flag for up to three seconds whenever a new URL is requested, keeping the last
 * URL in urlState so a repeated request does not restart the timer.
 */
package app.player.coroutines

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class LoadingIndicatorUpdater(
    private val requestedUrl: String?,
    private val loadingFlag: MutableState<Boolean>,
    private val urlState: MutableState<String?>
) {
    suspend fun update() {
        val trackedUrl = requestedUrl
        
        if (trackedUrl == null) {
            loadingFlag.value = false
            urlState.value = null
            return
        }
        
        if (trackedUrl == urlState.value) return
        
        urlState.value = trackedUrl
        loadingFlag.value = true
        
        delay(3000)
        
        // If another URL replaced this one during the delay, that newer update owns the flag, so
        // it stays raised.
        if (urlState.value == trackedUrl) {
            loadingFlag.value = false
        }
    }
}
