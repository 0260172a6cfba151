package app.ui.series

import com.bririro.domain.model.Category
import com.bririro.domain.model.Series
import com.bririro.domain.model.Favorite as FavoriteEntry
import com.bririro.domain.model.VirtualGroup as CustomCategory
import com.bririro.domain.model.CategorySortMode

/**
 * Catalog dependencies plus provider id and search query. Field equality feeds
 * distinctUntilChanged, so a change in any field makes a new value.
 */
data class SeriesCatalogParams(
    val providerId: Long,
    val allFavorites: List<FavoriteEntry>,
    val customCategories: List<CustomCategory>,
    val providerCategories: List<Category>,
    val providerCategoryCounts: Map<Long?, Int> = emptyMap(),
    val libraryCount: Int = 0,
    val hiddenCategoryIds: Set<Long>,
    val categorySortMode: CategorySortMode,
    val query: String,
    /** The series loaded so far and how many there are (the library's series are paged). */
    val series: List<Series> = emptyList(),
    val seriesCount: Int = 0,
) {
    /** The favourites (of every group), under the name the catalog loads read them by. */
    val categories: List<FavoriteEntry> get() = allFavorites

    /** The catalog's inputs and [query] without the paged series (the given CategoryLoadContinuation, kind 5). */
    constructor(
        providerId: Long, allFavorites: List<FavoriteEntry>, customCategories: List<CustomCategory>, providerCategories: List<Category>,
        providerCategoryCounts: Map<Long?, Int>, libraryCount: Int, hiddenCategoryIds: Set<Long>, categorySortMode: CategorySortMode,
        query: String,
    ) : this(providerId, allFavorites, customCategories, providerCategories, providerCategoryCounts, libraryCount, hiddenCategoryIds, categorySortMode, query, emptyList(), 0)
}
