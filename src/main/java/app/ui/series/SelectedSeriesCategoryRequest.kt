/*
 * Carries every input needed to load one selected series category: the provider, the user's
 * selection, search and filters, and the library data to resolve them against.
 */
package app.ui.series

import com.bririro.domain.model.Category
import com.bririro.domain.model.Favorite as FavoriteEntry
import com.bririro.domain.model.VirtualGroup as CustomCategory
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy

/**
 * Built by SeriesRefreshTask.refreshLibrary from the latest combined values; selectedCategory is
 * the view model's category as a string, null when none is selected.
 */
data class SelectedSeriesCategoryRequest(
    val providerId: Long,
    val selectedCategory: String?,
    val loadLimit: Int,
    val query: String,
    val filterType: LibraryFilterType,
    val sortBy: LibrarySortBy,
    val allFavorites: List<FavoriteEntry>,
    val history: List<PlaybackHistory>,
    val customCategories: List<CustomCategory>,
    val providerCategories: List<Category>,
    val hiddenCategoryIds: Set<Long>
)
