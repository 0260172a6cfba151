/*
 * Holds one provider's inputs for building the movie catalog: the favourite, custom and provider
 * categories, the count for each category, the hidden category ids, the sort mode and the search
 * query. Favourite movies come in pages and travel with the offset where the next page starts.
 */
package app.ui.movies

import com.bririro.domain.model.Category
import com.bririro.domain.model.Movie
import com.bririro.domain.model.CategorySortMode

/**
 * Equality and copy cover all eleven fields, so a change to the loaded favourites or their offset
 * counts as new params.
 */
data class MovieCatalogParams(
    @JvmField val providerId: Long,
    @JvmField val allFavorites: List<Category>,
    @JvmField val customCategories: List<Category>,
    @JvmField val providerCategories: List<Category>,
    @JvmField val providerCategoryCounts: Map<Long, Int>,
    @JvmField val libraryCount: Int,
    @JvmField val hiddenCategoryIds: Set<Long>,
    @JvmField val categorySortMode: CategorySortMode,
    @JvmField val query: String,
    /** The favourite movies loaded so far and where their next page starts (favourites are paged). */
    @JvmField val favoriteMovies: List<Movie> = emptyList(),
    @JvmField val favoritesOffset: Int = 0,
) {
    /** The catalog's inputs before any favourite movie is loaded. */
    constructor(
        providerId: Long, allFavorites: List<Category>, customCategories: List<Category>, providerCategories: List<Category>,
        providerCategoryCounts: Map<Long, Int>, libraryCount: Int, hiddenCategoryIds: Set<Long>, categorySortMode: CategorySortMode, query: String,
    ) : this(providerId, allFavorites, customCategories, providerCategories, providerCategoryCounts, libraryCount, hiddenCategoryIds, categorySortMode, query, emptyList(), 0)
}
