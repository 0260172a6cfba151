package app.ui.series

import com.bririro.domain.model.Category
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Favorite as FavoriteEntry
import com.bririro.domain.model.VirtualGroup as CustomCategory

/**
 * The lists and hidden ids that resolve the series screen's chosen category (as MovieCategorySelectionDependencies for
 * the movies), with the playback history: the given CategoryLoadContinuation (kind 6) makes a
 * SelectedSeriesCategoryRequest of it.
 */
data class SeriesCategorySelectionDependencies(
    @JvmField val allFavorites: List<FavoriteEntry>,
    @JvmField val history: List<PlaybackHistory>,
    @JvmField val customCategories: List<CustomCategory>,
    @JvmField val providerCategories: List<Category>,
    @JvmField val hiddenCategoryIds: Set<Long>,
) {
    companion object {
        /** The form app/browse/filter/FlowCombineLambda (kind 8) builds, by its argument names. */
        @Suppress("UNCHECKED_CAST")
        operator fun invoke(
            favorites: List<FavoriteEntry>,
            history: List<PlaybackHistory>,
            categories: List<*>,
            providerCategories: List<Category>,
            hiddenCategoryIds: Set<Long>,
        ): SeriesCategorySelectionDependencies =
            SeriesCategorySelectionDependencies(favorites, history, categories as List<CustomCategory>, providerCategories, hiddenCategoryIds)
    }
}
