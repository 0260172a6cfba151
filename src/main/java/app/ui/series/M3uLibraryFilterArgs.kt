package app.ui.series

import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy

/** Browse choices for the series screen (as MovieBrowseSelection for the movies): loadLimit caps how many items are requested. */
data class M3uLibraryFilterArgs(
    @JvmField val selectedCategory: String?,
    @JvmField val loadLimit: Int,
    @JvmField val query: String,
    @JvmField val filterType: LibraryFilterType,
    @JvmField val sortBy: LibrarySortBy,
)
