/*
 * Forwards a channel state change to the content repository with the content type fixed to live.
 * The class runs the same call as a suspend block.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType

suspend fun updateChannelState(viewModel: HomeViewModel, channel: Channel, contentType: Long) {
    // The caller's Long value is passed through unchanged; only the third argument is fixed.
    viewModel.contentRepository.updateChannelState(channel.id, contentType, ContentType.LIVE)
}

/** [updateChannelState] as the coroutine block the channel dialog launches (ChannelActions, 1). */
class UpdateChannelState(
    private val viewModel: HomeViewModel,
    private val channel: Channel,
    private val state: Long,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = updateChannelState(viewModel, channel, state)
}
