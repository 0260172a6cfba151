/*
 * Turns one set of seven combined values into a CategoryListState and emits it to the collector.
 * The values arrive by position: raw categories, grouped categories, default and last category
 * ids, hidden ids, sort mode and pinned ids. The emitted list starts with grouped entries and a
 * synthetic Recent entry, then an optional All Channels entry, then the sorted categories with
 * pinned ones ahead of the rest.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.CategorySortMode
import com.bririro.domain.model.ContentType
import app.util.CategoryFilterHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

// Builds the ordered live category list from the combined category and preference flows
class CategoryListBuilder(private val viewModel: HomeViewModel) : suspend (FlowCollector<CategoryListState>, Array<Any?>) -> Unit {
    /** The combine transform as compiled callers build it (ChainedFlow's kind 6: no continuation yet). */
    constructor(continuation: kotlin.coroutines.Continuation<*>?, viewModel: HomeViewModel) : this(viewModel)

    /**
     * Each index must match the position of its flow in the caller's combine; reordering those
     * flows breaks these casts.
     */
    override suspend operator fun invoke(collector: FlowCollector<CategoryListState>, arguments: Array<Any?>) {
        val rawCategories = arguments[0] as List<Category>
        val groupedCategories = arguments[1] as List<Category>
        val defaultCategoryId = arguments[2] as Long?
        val lastCategoryId = arguments[3] as Long?
        val hiddenCategoryIds = arguments[4] as Set<Long>
        val sortMode = arguments[5] as CategorySortMode
        val pinnedCategoryIds = arguments[6] as Set<Long>

        // The Recent count is read from the view model's current state when this runs, so it
        // changes only when some input flow emits again.
        val recentCategory = Category(
            id = -998L,
            name = "Recent",
            type = ContentType.LIVE,
            isVirtual = true,
            count = viewModel.uiState.value.recentChannels.size,
        )
        // The "All Channels" count covers every visible category
        val allChannelsCategory = rawCategories.firstOrNull { it.id == -1000000L }
            ?.copy(count = rawCategories.filter { it.id != -1000000L && it.id !in hiddenCategoryIds }.sumOf { it.count })
            ?: Category(
                id = -1000000L,
                name = "All Channels",
                type = ContentType.LIVE,
                count = rawCategories.filter { it.id != -1000000L && it.id !in hiddenCategoryIds }.sumOf { it.count },
            )
        // The All Channels id is removed first so it never appears twice; hidden ids and sort mode
        // are passed to the helper.
        val usableCategories = CategoryFilterHelper.filterAndSort(rawCategories.filter { it.id != -1000000L }, hiddenCategoryIds, sortMode)
        // Both filters keep the helper's order, so the pinned and unpinned groups each stay
        // sorted; a pinned id missing from usableCategories is dropped.
        val pinnedCategories = usableCategories.filter { it.id in pinnedCategoryIds }
        val unpinnedCategories = usableCategories.filter { it.id !in pinnedCategoryIds }
        // first() takes the setting's current value once per emission, suspending until that flow
        // yields.
        val showAllChannels = viewModel.preferencesRepository.showAllChannelsCategory.first()
        collector.emit(
            CategoryListState(
                buildList {
                    // Example: grouped [-999, 12], pinned {5}, usable [3, 5, 7] with All Channels
                    // shown gives [-999, Recent, 12, All Channels, 5, 3, 7].
                    groupedCategories.firstOrNull { it.id == -999L }?.let { add(it) }
                    add(recentCategory)
                    addAll(groupedCategories.filter { it.id != -999L })
                    if (showAllChannels) add(allChannelsCategory)
                    addAll(pinnedCategories)
                    addAll(unpinnedCategories)
                },
                defaultCategoryId,
                lastCategoryId,
                pinnedCategoryIds,
            )
        )
    }
}
