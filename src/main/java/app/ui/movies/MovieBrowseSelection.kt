/*
 * Immutable value holding a movie category selection together with its load limit, search query,
 * filter and sort settings.
 */
package app.ui.movies

import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy

data class MovieBrowseSelection(
    @JvmField
    val selectedCategory: String?,
    @JvmField
    val loadLimit: Int,
    @JvmField
    val query: String,
    @JvmField
    val filterType: LibraryFilterType,
    @JvmField
    val sortBy: LibrarySortBy
)
