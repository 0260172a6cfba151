package app.ui.series

import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Favorite

/** The series panel's pass over a favourites category's entries: those whose series the library holds. */
class CategorySeriesLoader(private val viewModel: SeriesViewModel) : suspend (List<Favorite>) -> List<Favorite> {
    constructor(viewModel: SeriesViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(entries: List<Favorite>): List<Favorite> = viewModel.heldEntries(entries)
}

/** What a favourites category shows when its entries can't be loaded: none. */
class CategorySeriesSelector private constructor() : (Throwable) -> List<Favorite> {
    override fun invoke(error: Throwable): List<Favorite> = emptyList()

    companion object {
        @JvmField val INSTANCE = CategorySeriesSelector()
    }
}

/** Hides the provider's series category [category] (the panel's hide option), as the movies' SelectCategoryLambda does. */
class CategoryEnsureAction(
    private val viewModel: SeriesViewModel,
    private val category: Category,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(viewModel: SeriesViewModel, category: Category, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, category)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val providerId = viewModel.selectedSeriesId ?: return
        viewModel.preferencesRepository.setCategoryHidden(providerId, ContentType.SERIES, category.id, true)
        if (viewModel.uiState.value.selectedCategoryName == category.name) viewModel.selectCategory(null)
        viewModel.uiState.value = viewModel.uiState.value.copy(message = "Hidden category ${category.name}")
    }
}
