package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Favorite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

// The compiled lambdas of the guide's provider load (EpgRefreshTask): each takes the null continuation and the kind
// its call site passes.

/**
 * A category's first page (or all channels', kind 0), its count and the provider's live favourites: the page's
 * channels, only the favourites when the request shows favourites only.
 */
@Suppress("UNUSED_PARAMETER")
class GuideChannelsCombine(private val params: GuideBaseRequest, completion: Continuation<*>?, private val kind: Int) :
    suspend (List<Channel>, Int, List<Favorite>) -> List<Channel> {
    override suspend fun invoke(page: List<Channel>, count: Int, favorites: List<Favorite>): List<Channel> {
        if (!params.favoritesOnly) return page
        val ids = favorites.mapTo(HashSet()) { it.contentId }
        return page.filter { it.id in ids }
    }
}

/** The channels to show with the ids of the provider's live favourites among them. */
@Suppress("UNUSED_PARAMETER")
class GuideSelectionCombine(private val params: GuideBaseRequest, completion: Continuation<*>?, private val kind: Int) :
    suspend (List<Channel>, List<Favorite>) -> GuideChannelSelection {
    override suspend fun invoke(channels: List<Channel>, favorites: List<Favorite>): GuideChannelSelection =
        GuideChannelSelection(channels, favorites.mapTo(LinkedHashSet()) { it.contentId })
}

/** The channel ids of favourite entries in their order: the provider's favourites (kind 0) or a group's (kind 1). */
class FavoriteIdsFlow(private val favorites: Flow<List<Favorite>>, private val kind: Int) : Flow<List<Long>> {
    override suspend fun collect(collector: FlowCollector<List<Long>>) {
        favorites.collect { list -> collector.emit(list.map { it.contentId }) }
    }
}

/** A favourites group's channel ids: the same mapping, kind 1. */
typealias GroupChannelIdsFlow = FavoriteIdsFlow

/** Emits the channels of the ids received that belong to the provider, in the ids' order (favourites 0, a group 1). */
@Suppress("UNUSED_PARAMETER")
class ChannelsByIdsLoader(completion: Continuation<*>?, private val viewModel: EpgViewModel, private val providerId: Long, private val kind: Int) :
    suspend (FlowCollector<List<Channel>>, List<Long>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Channel>>, channelIds: List<Long>) {
        collector.emit(viewModel.channelsByIds(channelIds).filter { it.providerId == providerId })
    }
}
