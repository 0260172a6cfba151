/*
 * A coroutine body that searches EPG candidates for a channel and writes the results, together
 * with the mapping, into the view model's override state.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ChannelEpgMapping
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class EpgSearchJob(
    private val searchAll: Boolean,
    private val viewModel: EpgViewModel,
    private val channel: Channel,
    private val searchQuery: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // When searchAll is false, the mapping already held in state is reused; otherwise it is
        // reloaded from the repository by provider and channel id.
        val mapping: ChannelEpgMapping? = if (!searchAll) {
            viewModel.overrideStateFlow.value.currentMapping
        } else {
            viewModel.epgRepository.getChannelMapping(channel.providerId, channel.id)
        }
        // At most 150 candidates are asked for.
        val candidates = viewModel.epgRepository.searchCandidates(channel.providerId, searchQuery, 150)
        // A single update sets the results and clears the loading, saving and error fields
        // together.
        viewModel.overrideStateFlow.update {
            it.copy(
                channel = channel,
                currentMapping = mapping,
                searchQuery = searchQuery,
                candidates = candidates,
                isLoading = false,
                isSaving = false,
                error = null,
            )
        }
    }
}
