package app.data.query

import com.bririro.domain.model.Channel
import com.bririro.domain.repository.ChannelRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The channel load the given PlaybackSeekCoroutine runs on [repository]'s context: the channel of id [channelId]
 * from the repository. [channel] is the frame's third capture (the seek passes null): a channel already at hand is
 * returned as it is.
 */
class ChannelLoadCoroutine(
    private val repository: ChannelRepository,
    private val channelId: Long,
    private val channel: Channel?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Channel? {
    override suspend fun invoke(scope: CoroutineScope): Channel? = channel ?: repository.getChannel(channelId)
}
