/*
 * Builds the channel list of a combined category and forwards it to the given collector with
 * emitAll, so the call suspends until the source flow completes. One overload picks a repository
 * flow based on the search query. The other merges the category's per-provider bindings across the
 * enabled members of a profile into one list sorted by number.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.CombinedCategory
import com.bririro.domain.model.CombinedM3uProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.data.CombinedM3uRepositoryImpl
import app.library.browse.ContentRepository2

internal class CombinedCategoryChannelsLoader {
    suspend operator fun invoke(
        collector: FlowCollector<List<Channel>>,
        viewModel: HomeViewModel,
        providerId: Long,
        combinedCategory: CombinedCategory,
        query: String,
    ) {
        // Trimming first means a query of only spaces counts as blank and loads the whole category
        // unfiltered.
        val trimmedQuery = query.trim()
        // Queries of a single character produce no results
        val source: Flow<List<Channel>> = if (trimmedQuery.isBlank()) {
            (viewModel.combinedM3uRepository as CombinedM3uRepositoryImpl)
                .observeCombinedCategoryChannels(providerId, combinedCategory, null)
        } else if (trimmedQuery.length < 2) {
            flowOf(emptyList())
        } else {
            (viewModel.combinedM3uRepository as CombinedM3uRepositoryImpl)
                .observeCombinedCategoryChannels(providerId, combinedCategory, trimmedQuery.trim())
        }
        collector.emitAll(source)
    }

    suspend operator fun invoke(
        collector: FlowCollector<List<Channel>>,
        selectedProfile: CombinedM3uProfile?,
        category: CombinedCategory,
        query: String?,
        combinedM3uRepository: CombinedM3uRepositoryImpl,
    ) {
        // Only enabled members count. A null profile gives an empty map, so no binding matches and
        // an empty list is emitted. If two members share a provider id, the later one wins.
        val memberMap = selectedProfile?.members.orEmpty()
            .filter { it.enabled }
            .associateBy { it.providerId }
        // Bindings for providers that are not in the profile are dropped here.
        val relevantBindings = category.bindings.filter { it.providerId in memberMap }
        val source: Flow<List<Channel>> = if (relevantBindings.isEmpty()) {
            flowOf(emptyList())
        } else {
            // combine emits only after every binding's flow has produced a value, then again
            // whenever any of them changes. Positive numbers sort ascending and 0 or negative
            // numbers go last. For example, 5, 0, 2 come out as 2, 5, 0.
            combine(
                relevantBindings.map { binding ->
                    val contentRepository = combinedM3uRepository.channelRepository as ContentRepository2
                    val providerId = binding.providerId
                    val sourceCategoryId = binding.categoryId
                    val channels = if (query.isNullOrBlank()) {
                        contentRepository.getChannelsByCategory(providerId, sourceCategoryId)
                    } else {
                        // A non-blank query searches within the source category, with at most 300
                        // results per binding.
                        contentRepository.searchChannelsInCategory(providerId, sourceCategoryId, query, 300)
                    }
                    contentRepository.applyProviderSettings(channels, providerId)
                        .map { group -> if (memberMap.containsKey(binding.providerId)) group else emptyList() }
                },
            ) { groups ->
                groups.asSequence()
                    .flatMap { it.asSequence() }
                    .sortedBy { it.number.takeIf { number -> number > 0 } ?: Int.MAX_VALUE }
                    .toList()
            }
        }
        collector.emitAll(source)
    }
}
