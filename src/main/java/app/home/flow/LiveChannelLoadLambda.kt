/*
 * Loads the live channels related to one channel and stores them as the related channels in the
 * home view model's UI state.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

class LiveChannelLoadLambda(
    private val viewModel: HomeViewModel,
    private val channel: Channel,
    completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val providerId = channel.providerId
        val id = channel.id
        val channels = viewModel.channelRepository.getRelatedChannels(providerId, id, ContentType.LIVE) as List<Channel>
        // update applies the copy atomically to the latest state, so other fields changed
        // concurrently are kept.
        viewModel.uiState.update { it.copy(relatedChannels = channels) }
    }

    /** The load as UiActionHandler (kind 0) starts it on the view model's scope. */
    constructor(viewModel: HomeViewModel, channel: Channel) : this(viewModel, channel, null)

    /**
     * Runs invoke inside a new coroutine scope, so callers need no scope of their own.
     */
    suspend fun run() = kotlinx.coroutines.coroutineScope { invoke(this) }
}
