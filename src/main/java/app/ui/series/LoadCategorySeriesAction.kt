/*
 * Loads the series under a category and stores them, together with the category, in uiState while
 * moving focus to the grid. Items come from loadCategoryContent for the selected series id, or are
 * an empty list when no id is set.
 */
package app.ui.series

import app.home.flow.loadCategoryContent
import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType

class LoadCategorySeriesAction(
    val viewModel: SeriesViewModel,
    val category: Category
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The continuation argument is not kept, so this builds the same action as the primary
     * constructor.
     */
    constructor(viewModel: SeriesViewModel, category: Category, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, category)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend fun invoke() {
        val providerId = viewModel.selectedSeriesId
        val items = if (providerId != null) {
            loadCategoryContent(
                providerId,
                category,
                ContentType.SERIES,
                viewModel.favoritesRepository,
                CategorySeriesLoader(viewModel, null),
                CategorySeriesSelector.INSTANCE
            )
        } else {
            // The category is still selected and the grid still focused, just with no items.
            emptyList()
        }
        while (true) {
            val current = viewModel.uiState.value
            if (viewModel.uiState.compareAndSet(current, current.copy(
                    selectedCategory = category,
                    categorySeries = items,
                    isGridFocused = true
                ))
            ) break
        }
    }
}
