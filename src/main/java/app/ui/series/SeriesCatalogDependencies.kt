package app.ui.series

import com.bririro.domain.model.Category
import com.bririro.domain.model.Favorite as FavoriteEntry
import com.bririro.domain.model.VirtualGroup as CustomCategory
import com.bririro.domain.model.CategorySortMode

/**
 * Provider-scoped catalog inputs, one field per flow combined in refreshCombined.
 */
internal data class SeriesCatalogDependencies(
    val allFavorites: List<FavoriteEntry>,
    val customCategories: List<CustomCategory>,
    val providerCategories: List<Category>,
    val providerCategoryCounts: Map<Long?, Int>,
    val libraryCount: Int,
    val hiddenCategoryIds: Set<Long>,
    val categorySortMode: CategorySortMode
)
