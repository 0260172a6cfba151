package app.ui.movies

import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.Favorite

/** The movies panel's pass over a favourites category's entries: those whose movie the library holds. */
class LoadCategoryItemsStep(private val viewModel: MoviesViewModel) : suspend (List<Favorite>) -> List<Favorite> {
    constructor(viewModel: MoviesViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(entries: List<Favorite>): List<Favorite> = viewModel.heldEntries(entries)
}

/** What a favourites category shows when its entries can't be loaded: none. */
class CategoryItemsFallback private constructor() : (Throwable) -> List<Favorite> {
    override fun invoke(error: Throwable): List<Favorite> = emptyList()

    companion object {
        @JvmField val INSTANCE = CategoryItemsFallback()
    }
}
