package app.ui.movies

import app.settings.ContentSettingsRepository
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.CustomCategoryType
import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy
import com.bririro.domain.model.Movie
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.MovieRepository
import com.bririro.domain.repository.ProviderRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

// The sources the given loadMovies (LoadMoviesCoroutine.kt) combines into a SelectedMovieCategoryRequest.

/** The library's browse choices as loadMovies reads them: how many to load, the search, the filter and the sort. */
data class MovieBrowseState(val loadLimit: Int, val query: String, val filterType: LibraryFilterType, val sortBy: LibrarySortBy)

/** The screen's browse choices as they change. */
internal fun StateFlow<MoviesUiState>.browseState(): Flow<MovieBrowseState> =
    map { MovieBrowseState(it.loadLimit, it.searchQuery, it.filterType, it.sortBy) }.distinctUntilChanged()

/** The selected movie category: its name (null, or FULL_LIBRARY: the whole library), as the screen's state holds it. */
class MovieSelectionStore(private val state: StateFlow<MoviesUiState>) {
    /** A category chosen by id before the categories are listed (the last one, restored at start); the screen's own choice clears it. */
    internal val pendingCategoryId = kotlinx.coroutines.flow.MutableStateFlow<Long?>(null)

    fun selectedMovieCategoryId(providerId: Long): Flow<String?> = combine(state, pendingCategoryId) { current, pending ->
        current.selectedCategoryName ?: pending?.let { id -> current.categories.firstOrNull { it.id == id }?.name }
    }.distinctUntilChanged()

    /** The id of the category selected (or restored and not yet listed), null when none is. */
    fun getSelectedMovieCategoryId(): Long? = state.value.let { current ->
        current.categories.firstOrNull { it.name == current.selectedCategoryName }?.id
    } ?: pendingCategoryId.value

    /** Selects the category [categoryId] as soon as the provider's categories list it. */
    fun setSelectedMovieCategoryId(categoryId: Long) {
        pendingCategoryId.value = categoryId
    }
}

/** The active provider's favourites and groups as categories ([FavoriteRepository.getGroupCategories]). */
class CustomCategorySource(private val providers: ProviderRepository, private val favorites: FavoriteRepository) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getGroups(type: CustomCategoryType): Flow<List<Category>> = providers.observeActiveProvider().flatMapLatest { provider ->
        if (provider == null) flowOf(emptyList()) else favorites.getGroupCategories(provider.id, ContentType.valueOf(type.name))
    }
}

/** The ids of the provider's hidden categories of a type, as text (SelectedMovieCategoryRequest's), again when [refresh] bumps. */
class HiddenCategorySource(private val settings: ContentSettingsRepository, private val refresh: Flow<Int>) {
    fun getHiddenCategoryIds(providerId: Long, type: ContentType): Flow<Set<String>> =
        combine(settings.hiddenCategoriesFlow(providerId, type), refresh) { ids, _ -> ids.mapTo(HashSet()) { it.toString() } }
}

/**
 * The provider's movie categories as its movies name them, by name, leaving out those hidden ([hidden]): the categories
 * the movies screen lists.
 */
class MovieCategorySource(private val movies: MovieRepository, private val hidden: HiddenCategorySource) {
    fun getCategories(providerId: Long, type: ContentType = ContentType.MOVIE): Flow<List<Category>> =
        combine(movies.getMoviesByProvider(providerId), hidden.getHiddenCategoryIds(providerId, type)) { list, hiddenIds ->
            list.filter { it.categoryId != null && it.categoryId.toString() !in hiddenIds }
                .distinctBy { it.categoryId }
                .map { Category(id = it.categoryId!!, categoryId = it.categoryId, name = it.categoryName ?: "", type = type) }
                .sortedBy { it.name.lowercase() }
        }
}

/** The provider's movies, under the name loadMovies reads them by. */
internal fun MovieRepository.getMovies(providerId: Long): Flow<List<Movie>> = getMoviesByProvider(providerId)

/**
 * The movies screen's state for the provider's [movies]: its categories ([providerCategories]), the one named
 * [selectedCategory] (null or FULL_LIBRARY: the whole library; a name no category has: none), and the movies of it
 * filtered, searched and sorted as chosen. The favourites groups ([customCategories]) and [categoryHint] are not
 * listed among the categories: the screen opens a group through its category panel.
 */
@Suppress("UNUSED_PARAMETER")
internal fun prepareMoviesUiState(
    movies: List<Movie>,
    selectedCategory: String?,
    categoryHint: String?,
    customCategories: List<Category>,
    providerCategories: List<Category>,
    query: String,
    filterType: LibraryFilterType,
    sortBy: LibrarySortBy,
): MoviesUiState {
    val selected = providerCategories.firstOrNull { it.name == selectedCategory }
    val inCategory = when {
        selectedCategory == null || selectedCategory == MoviesViewModel.FULL_LIBRARY -> movies
        selected == null -> emptyList()
        else -> movies.filter { it.categoryId == selected.id }
    }
    return MoviesUiState(
        isLoading = false,
        categories = providerCategories,
        selectedCategory = selected,
        selectedCategoryName = selectedCategory,
        movies = arrangeLibrary(inCategory, MoviesViewModel.MOVIE_KEYS, filterType, sortBy, query),
        searchQuery = query,
        filterType = filterType,
        sortBy = sortBy,
    )
}
