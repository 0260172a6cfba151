package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * HomeRefreshLoader's end: each built category list (with its display options, and the all-channels setting that
 * re-emits it) into the home state. The Recent category stays only while the setting shows it (the given
 * CategoryFilter, kind 0), empty categories are left out while hide_empty_categories is on, and the category to
 * show runs through the given selection (HomeFlowCollector2).
 */
class CategoryStateCollector(private val viewModel: HomeViewModel, private val scope: CoroutineScope) :
    FlowCollector<Pair<*, *>> {
    override suspend fun emit(value: Pair<*, *>) {
        val (built, options) = value.first as Pair<*, *>
        options as CategoryDisplayOptions
        val state = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            CategoryFilter(3, 0, null).invoke(built, options.showRecent, continuation)
        } as CategorySelectionContext
        val categories = filterCategoryItems(state.categories, options.hideEmpty)
        viewModel.uiState.update {
            it.copy(
                isLoading = false,
                pinnedCategoryIds = state.pinnedCategoryIds,
                categories = categories,
                categoryNames = categories.map { category -> category.name },
                isEmptyState = categories.isEmpty(),
            )
        }
        HomeFlowCollector2(viewModel, 4).emit(CategorySelectionContext.copy(state, categories))
        if (categories.isEmpty()) viewModel.clearSelectedCategory()
    }
}
