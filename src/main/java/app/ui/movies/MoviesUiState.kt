package app.ui.movies

import com.bririro.domain.model.Category
import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy
import com.bririro.domain.model.Movie

/** The movies screen's state under the name its Kotlin pieces give it. */
typealias MoviesUiState = MovieCardConfig

/**
 * The movies screen: the active provider's movie categories, the movies of the one selected
 * (or of the whole library), filtered, searched and sorted as chosen. (The screen's compiled pieces name it
 * MovieCardConfig.)
 */
data class MovieCardConfig(
    @JvmField val isLoading: Boolean = true,
    @JvmField val categories: List<Category> = emptyList(),
    @JvmField val selectedCategory: Category? = null,
    @JvmField val selectedCategoryName: String? = null,
    @JvmField val movies: List<Movie> = emptyList(),
    @JvmField val selectedMovie: Movie? = null,
    @JvmField val searchQuery: String = "",
    @JvmField val filterType: LibraryFilterType = LibraryFilterType.ALL,
    @JvmField val sortBy: LibrarySortBy = LibrarySortBy.LIBRARY,
    @JvmField val loadLimit: Int = 0,
    @JvmField val errorMessage: String? = null,
    @JvmField val infoMessage: String? = null,
    @JvmField val message: String? = null,
    /** The delete-group dialog and the group it asks about. */
    @JvmField val showDeleteGroupDialog: Boolean = false,
    @JvmField val groupToDelete: Category? = null,
    /** The rename-group dialog, the group it renames and why the name was refused. */
    @JvmField val showRenameGroupDialog: Boolean = false,
    @JvmField val groupToRename: Category? = null,
    @JvmField val renameGroupError: String? = null,
    /** Movies are being picked (for a group) rather than opened: a click selects. */
    @JvmField val selectionMode: Boolean = false,
) {
    val query: String get() = searchQuery
}
