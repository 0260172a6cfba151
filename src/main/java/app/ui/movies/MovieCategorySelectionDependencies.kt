/*
 * Groups the favourite, custom and provider category lists with the set of hidden category ids.
 */
package app.ui.movies

import com.bririro.domain.model.Category

data class MovieCategorySelectionDependencies(
    @JvmField val allFavorites: List<Category>,
    @JvmField val customCategories: List<Category>,
    @JvmField val providerCategories: List<Category>,
    @JvmField val hiddenCategoryIds: Set<Long>,
)
