package app.ui.series

import com.bririro.domain.model.Category
import com.bririro.domain.model.Favorite as FavoriteEntry
import com.bririro.domain.model.VirtualGroup as CustomCategory
import com.bririro.domain.model.CategorySortMode

/**
 * Catalog dependencies plus provider id and search query. Field equality feeds
 * distinctUntilChanged, so a change in any field makes a new value.
 */
internal data class SeriesCatalogParams(
    val providerId: Long,
    val allFavorites: List<FavoriteEntry>,
    val customCategories: List<CustomCategory>,
    val providerCategories: List<Category>,
    val providerCategoryCounts: Map<Long?, Int>,
    val libraryCount: Int,
    val hiddenCategoryIds: Set<Long>,
    val categorySortMode: CategorySortMode,
    val query: String
)
