package app.ui.movies

import com.bririro.domain.model.Category
import com.bririro.domain.model.ChannelFilterOptions
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy
import com.bririro.domain.model.Movie
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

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
    /** Why the create-group dialog's name was refused. */
    @JvmField val createGroupError: String? = null,
    /** Movies are being picked (for a group) rather than opened: a click selects. */
    @JvmField val selectionMode: Boolean = false,
    /** The catalog (MovieCatalogSnapshot's): the movies by category name, the names in order, each one's count, the library's. */
    @JvmField val grouped: Map<String, List<Movie>> = emptyMap(),
    @JvmField val categoryNames: List<String> = emptyList(),
    @JvmField val categoryCounts: Map<String, Int> = emptyMap(),
    @JvmField val libraryCount: Int = 0,
    /** The catalog's open category and its page (SelectedMovieCategorySnapshot's): movies loaded, their count, the total, more to load. */
    @JvmField val categoryName: String? = null,
    @JvmField val categoryMovies: List<Movie> = emptyList(),
    @JvmField val categoryCount: Int = 0,
    @JvmField val categoryTotal: Int = 0,
    @JvmField val categoryLoaded: Boolean = false,
    /** Whether the provider's movie list holds any movie, and whether the screen has content to show. */
    @JvmField val hasItems: Boolean = false,
    @JvmField val hasContent: Boolean = false,
    /** The preview rows (PreviewLoadResult's): loading, more to request. */
    @JvmField val isLoadingPreviewRows: Boolean = false,
    @JvmField val hasMorePreviewRows: Boolean = false,
    /** Favourite categories first; the categories' ids in the order shown while it is on. */
    @JvmField val sortFavoritesFirst: Boolean = false,
    @JvmField val visibleCategoryIds: List<Long> = emptyList(),
    /** The ids of the movies picked while [selectionMode] is on. */
    @JvmField val selectedIds: Set<Long> = emptySet(),
    /** A favourites group's entries after a movie was taken out of it, and after one was put in (the group picker's loads). */
    @JvmField val relatedMovies: List<Favorite> = emptyList(),
    @JvmField val focusedMovieCategoryMovies: List<Favorite> = emptyList(),
    /** The library's view mode (the built screen is the classic one), and the favourites group opened in place of the category list. */
    @JvmField val mode: ChannelFilterOptions = ChannelFilterOptions.CLASSIC,
    @JvmField val activeItem: Category? = null,
    /** Whether the screen takes Back itself (the movies are being reordered: Back leaves that first), as the series' isOpen. */
    @JvmField val handlesBackPress: Boolean = false,
    /** The movie a new favourites group is created for (put in it at once), and that group's entries after (CreateGroupAction). */
    @JvmField val movie: Movie? = null,
    @JvmField val libraryGroups: List<Favorite> = emptyList(),
    /** The curated collections' rows of the library's movies (ProviderMoviesFetcher). */
    @JvmField val collectionRows: List<MovieCollectionRow> = emptyList(),
    /** The library's lens rows that hold movies (MovieLensLoader). */
    @JvmField val lensRows: Map<MovieLens, List<app.ui.lens.LensEntry<Movie>>> = emptyMap(),
    /** The favourites group whose options (rename, delete) are open. */
    @JvmField val categoryOptions: Category? = null,
    /** A favourites category is open in the panel, with its entries. */
    @JvmField val showCategoryItems: Boolean = false,
    @JvmField val categoryMediaItems: List<Favorite> = emptyList(),
    /** Parental control's level (0 off), as the library's browse pages filter at it. */
    @JvmField val protectionLevel: Int = 0,
    /** The modern layout's hero follows the focused movie, and the movie focused last (kept when the library loads again). */
    @JvmField val isFocusedHeroEnabled: Boolean = false,
    @JvmField val focusedMovieId: Long? = null,
) {
    val query: String get() = searchQuery
    /** The library grid's filter bar is left out (LibraryGridContent); no choice hides it. */
    @JvmField val isFilterBarHidden: Boolean = false
    /** The selected category's key as the screen's callbacks take it (its name; null: the whole library), as the series' state has it. */
    @JvmField val currentKey: String? = selectedCategoryName
    /** The size of the grid's poster cards (the item builders pass it to MovieCard). */
    @JvmField val cardStyle: MovieCardStyle = MovieCardStyle()
    /** The browse choices the library is shown with now (a reload repeats them). */
    val currentRequest: MovieBrowseState get() = MovieBrowseState(loadLimit, searchQuery, filterType, sortBy)
    /** The open category's page holds fewer movies than it has (a larger load limit shows more). */
    val canLoadMore: Boolean get() = categoryCount < categoryTotal

    companion object {
        /**
         * The compiled pieces' copy: [state] with each value whose bit is clear in [mask0] / [mask1] (bit i for the
         * state's i-th value, i from 32 in [mask1]) and the others kept. The pieces pass 41 values for 43 bits: the
         * first four are bits 0-3, the next two stand for bits 4-7 (which none of them sets), the rest are bits 8-42.
         * The bits that no piece names a value for are kept as they are.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun copy(
            state: MovieCardConfig, grouped: Any?, categoryNames: Any?, categoryCounts: Any?, libraryCount: Int,
            v4: Any?, v5: Any?, categoryName: Any?, categoryMovies: Any?, categoryCount: Int, categoryTotal: Int,
            categoryLoaded: Boolean, v13: Boolean, v14: Any?, v15: Any?, v16: Any?, v17: Any?, v18: Boolean, v19: Any?,
            hasItems: Boolean, v21: Boolean, hasContent: Boolean, isLoadingPreviewRows: Boolean, hasMorePreviewRows: Boolean,
            v25: Int, v26: Any?, v27: Boolean, v28: Any?, v29: Any?, categories: Any?, v31: Any?, v32: Any?, v33: Any?,
            v34: Boolean, v35: Any?, v36: Any?, v37: Boolean, v38: Any?, v39: Boolean, v40: Any?, visibleCategoryIds: Any?,
            v42: Any?, mask0: Int, mask1: Int,
        ): MovieCardConfig {
            fun set(bit: Int) = (if (bit < 32) mask0 ushr bit else mask1 ushr (bit - 32)) and 1 == 0
            return state.copy(
                grouped = if (set(0)) grouped as Map<String, List<Movie>> else state.grouped,
                categoryNames = if (set(1)) categoryNames as List<String> else state.categoryNames,
                categoryCounts = if (set(2)) categoryCounts as Map<String, Int> else state.categoryCounts,
                libraryCount = if (set(3)) libraryCount else state.libraryCount,
                categoryName = if (set(8)) categoryName as String? else state.categoryName,
                categoryMovies = if (set(9)) categoryMovies as List<Movie> else state.categoryMovies,
                categoryCount = if (set(10)) categoryCount else state.categoryCount,
                categoryTotal = if (set(11)) categoryTotal else state.categoryTotal,
                categoryLoaded = if (set(12)) categoryLoaded else state.categoryLoaded,
                hasItems = if (set(20)) hasItems else state.hasItems,
                hasContent = if (set(22)) hasContent else state.hasContent,
                isLoadingPreviewRows = if (set(23)) isLoadingPreviewRows else state.isLoadingPreviewRows,
                hasMorePreviewRows = if (set(24)) hasMorePreviewRows else state.hasMorePreviewRows,
                protectionLevel = if (set(25)) v25 else state.protectionLevel,
                selectedIds = if (set(26)) v26 as Set<Long> else state.selectedIds,
                movies = if (set(29)) v29 as List<Movie> else state.movies,
                categories = if (set(30)) categories as List<Category> else state.categories,
                categoryOptions = if (set(33)) v33 as Category? else state.categoryOptions,
                showRenameGroupDialog = if (set(34)) v34 else state.showRenameGroupDialog,
                groupToRename = if (set(35)) v35 as Category? else state.groupToRename,
                renameGroupError = if (set(36)) v36 as String? else state.renameGroupError,
                showDeleteGroupDialog = if (set(37)) v37 else state.showDeleteGroupDialog,
                groupToDelete = if (set(38)) v38 as Category? else state.groupToDelete,
                visibleCategoryIds = if (set(41)) visibleCategoryIds as List<Long> else state.visibleCategoryIds,
            )
        }
    }
}

/** A movie poster card's size in the grid: [width] by [height] (the poster, its title and the card's padding fit a 2:3 cell of the 160 dp grid). */
data class MovieCardStyle(val width: Dp = 110.dp, val height: Dp = 165.dp)

/** A curated collection ([slug], titled [title]) as a row of the library's [movies] that it lists. */
data class MovieCollectionRow(val slug: String, val title: String, val movies: List<Movie>)
