package app.ui.movies

import com.bririro.domain.model.Category
import com.bririro.domain.model.CategorySortMode

/**
 * Inputs for building the movie catalog for one provider; query and categorySortMode are carried
 * as given, with no filtering or ordering done here.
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
)
