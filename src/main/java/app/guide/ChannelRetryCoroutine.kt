/*
 * Scrolls a list to a channel and then retries a focus request until one does not throw. After a
 * full run it sets isRetrying, and later calls then return at once.
 */
package app.guide

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.LazyListState
import com.bririro.domain.model.Channel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun ChannelRetryCoroutine(
    channelId: Long?,
    channels: List<Channel>,
    isRetrying: MutableState<Boolean>,
    viewModel: LazyListState,
    launchInPictureInPicture: FocusRequester,
) {
    if (isRetrying.value) return
    val channelId = channelId ?: return
    // A null id or an id not in channels returns before isRetrying is set, so a later call can
    // still try.
    val channelIndex = channels.indexOfFirst { it.id == channelId }.takeIf { it >= 0 } ?: return
    runCatching { viewModel.scrollToItem(channelIndex, 0) }
    var attempt = 0
    var launchSucceeded = false
    // Up to 12 attempts, waiting 16 ms after each failed one
    while (attempt < 12 && !launchSucceeded) {
        // A request counts as a success only when it does not throw.
        launchSucceeded = runCatching { launchInPictureInPicture.requestFocus() }.isSuccess
        if (!launchSucceeded) delay(16L * 1)
        attempt++
    }
    // The flag is set even when all attempts failed.
    isRetrying.value = true
}
