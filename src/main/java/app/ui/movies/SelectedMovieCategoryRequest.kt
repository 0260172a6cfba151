/*
 * Immutable bundle of everything one movie-list load depends on. `loadMovies` builds a new one
 * whenever the provider, selection, browse state or any category source emits.
 */
package app.ui.movies

import com.bririro.domain.model.Category
import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy

data class SelectedMovieCategoryRequest(
    val providerId: Long,
    val selectedCategory: String?,
    val loadLimit: Int,
    val query: String,
    val filterType: LibraryFilterType,
    val sortBy: LibrarySortBy,
    val allFavorites: List<Category>,
    val customCategories: List<Category>,
    val providerCategories: List<Category>,
    val hiddenCategoryIds: Set<String>
)
