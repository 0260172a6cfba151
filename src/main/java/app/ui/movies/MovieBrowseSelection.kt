package app.ui.movies

import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy

/**
 * Browse choices for the movie screen; loadLimit caps how many items are requested.
 */
data class SelectedMovieBrowseSelection(
    val selectedCategory: String?,
    val loadLimit: Int,
    val query: String,
    val filterType: LibraryFilterType,
    val sortBy: LibrarySortBy
)
