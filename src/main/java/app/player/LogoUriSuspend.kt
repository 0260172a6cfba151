/*
 * Suspend callback that ignores its scope and hands the stored Uri to state.processUri.
 */
package app.player

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class LogoUriSuspend(
    val state: ChannelOverlayState,
    val uri: Uri,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.processUri(uri)
    }
}
