package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * HomeRefreshLoader's end: each built category list (with whether empty categories are left out, and the
 * all-channels setting that re-emits it) into the home state; the category to show runs through the given
 * selection (HomeFlowCollector2).
 */
class CategoryStateCollector(private val viewModel: HomeViewModel, private val scope: CoroutineScope) :
    FlowCollector<Pair<*, *>> {
    override suspend fun emit(value: Pair<*, *>) {
        val (state, hideEmpty) = value.first as Pair<*, *>
        state as CategoryListState
        hideEmpty as Boolean
        val categories = filterCategoryItems(state.categories, hideEmpty)
        viewModel.uiState.update {
            it.copy(
                isLoading = false,
                pinnedCategoryIds = state.pinnedCategoryIds,
                categories = categories,
                categoryNames = categories.map { category -> category.name },
                isEmptyState = categories.isEmpty(),
            )
        }
        HomeFlowCollector2(viewModel, 4).emit(state.copy(categories = categories))
        if (categories.isEmpty()) viewModel.clearSelectedCategory()
    }
}
