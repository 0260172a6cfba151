package app.ui.series

import com.bririro.domain.model.Category
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.VirtualGroup

/**
 * The lists and hidden ids a series category selection is resolved from (CategoryLoadContinuation reads them into
 * a SelectedSeriesCategoryRequest; FlowCombineLambda's case 8 builds it from six combined flows).
 */
data class SeriesCategorySelectionDependencies(
    @JvmField val allFavorites: List<Favorite>,
    @JvmField val history: List<PlaybackHistory>,
    @JvmField val customCategories: List<VirtualGroup>,
    @JvmField val providerCategories: List<Category>,
    @JvmField val hiddenCategoryIds: Set<Long>,
) {
    companion object {
        /** As FlowCombineLambda names the values: [favorites] are all the favourites, [categories] the custom ones. */
        @Suppress("UNCHECKED_CAST")
        operator fun invoke(
            favorites: List<Favorite>,
            history: List<PlaybackHistory>,
            categories: List<*>,
            providerCategories: List<Category>,
            hiddenCategoryIds: Set<Long>,
        ) = SeriesCategorySelectionDependencies(favorites, history, categories as List<VirtualGroup>, providerCategories, hiddenCategoryIds)
    }
}
