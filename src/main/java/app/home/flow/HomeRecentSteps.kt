package app.home.flow

import app.settings.ContentSettingsRepository
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.repository.PlaybackHistoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

/** The steps of HomeDataLoadLambda (the provider's recent channels into the home state), under the names it calls. */

/** The [limit] latest watched entries of a provider (its `categoryId` value is the provider's id: the history is kept by provider). */
internal fun PlaybackHistoryRepository.load(limit: Int, providerId: Long): Flow<List<PlaybackHistory>> =
    getRecentlyWatched(limit, providerId)

/** Kind 1: the live channels of the history, each once, newest first. */
class ChannelIdsFlow(
    private val source: Flow<List<PlaybackHistory>>,
    private val viewModel: HomeViewModel,
    private val kind: Int,
) : Flow<List<Long>> {
    override suspend fun collect(collector: FlowCollector<List<Long>>) =
        source.map { history -> recentChannelIds(history) }.collect(collector)
}

/** Kind 9: channel ids to the channels (flatMapLatest's transform). */
class ChannelIdsTransform(
    completion: Continuation<Any?>?,
    private val viewModel: HomeViewModel,
    private val kind: Int,
) : suspend (List<Long>) -> Flow<List<Channel>> {
    override suspend fun invoke(channelIds: List<Long>): Flow<List<Channel>> = viewModel.observeChannelsByIds(channelIds)
}

/** The home's list setting the recent channels pair with: whether adult channels show (as in the category lists). */
internal val ContentSettingsRepository.homeSettings: Flow<Boolean>
    get() = channelFilterSettings
