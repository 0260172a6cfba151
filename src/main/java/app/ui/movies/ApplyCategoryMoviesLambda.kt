/*
 * Shows the contents of one category on the movie screen. It reads the view model's
 * pendingCategoryId and builds the item list through CategoryListFactory, or uses an empty list
 * when no id is pending. It then writes the visible flag, the category and the items into the view
 * model's state in one update.
 */
package app.ui.movies

import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.ContentType
import app.futures.CategoryListFactory
import kotlinx.coroutines.flow.update

internal class ApplyCategoryMoviesLambda(
    private val viewModel: MoviesViewModel,
        private val category: com.bririro.domain.model.Category
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(viewModel: MoviesViewModel, category: com.bririro.domain.model.Category, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, category)

    /**
     * The coroutine scope argument is unused, so both entry points run the same body.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend fun invoke() {
        val categoryId = viewModel.pendingCategoryId
        val items = if (categoryId != null) {
            CategoryListFactory.loadCategoryItems(
                categoryId,
                category,
                ContentType.MOVIE,
                viewModel.favoriteRepository,
                LoadCategoryItemsStep(viewModel, null),
                CategoryItemsFallback.INSTANCE,
            )
        } else {
            emptyList()
        }
        viewModel.state.update {
            it.copy(
                showCategoryItems = true,
                selectedCategory = category,
                categoryMediaItems = items,
            )
        }
    }
}
