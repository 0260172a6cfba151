/*
 * Bundles the seven per-provider catalog inputs that refreshCombined combines, so they can be
 * merged with the search query as a single value.
 */
package app.ui.series

import com.bririro.domain.model.Category
import com.bririro.domain.model.Favorite as FavoriteEntry
import com.bririro.domain.model.VirtualGroup as CustomCategory
import com.bririro.domain.model.CategorySortMode

internal data class SeriesCatalogDependencies(
    @JvmField
    val allFavorites: List<FavoriteEntry>,
    @JvmField
    val customCategories: List<CustomCategory>,
    @JvmField
    val providerCategories: List<Category>,
    @JvmField
    val providerCategoryCounts: Map<Long?, Int>,
    @JvmField
    val libraryCount: Int,
    @JvmField
    val hiddenCategoryIds: Set<Long>,
    @JvmField
    val categorySortMode: CategorySortMode
)
