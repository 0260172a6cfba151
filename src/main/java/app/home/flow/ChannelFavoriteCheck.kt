/*
 * Waits 60 ms, then checks whether isChannelTracked reports channelId as tracked in channelIds. If
 * it does not, the overlay is set to CHANNEL and countState is raised by one.
 */
package app.home.flow

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ChannelFavoriteCheck(
    private val channelId: Long,
    private val channelIds: Map<*, *>,
    private val channelState: MutableState<OverlayMode>,
    private val countState: MutableState<Int>
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(60L)
        val id = channelId
        if (!isChannelTracked(channelIds, id)) {
            channelState.value = OverlayMode.CHANNEL
            countState.value = valueAsInt(countState) + 1
        }
    }
}
