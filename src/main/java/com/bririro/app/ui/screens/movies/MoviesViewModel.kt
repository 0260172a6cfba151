package com.bririro.app.ui.screens.movies

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.ContentSettingsRepository
import app.ui.movies.LibraryItemKeys
import app.ui.movies.MovieCatalogSnapshot
import app.ui.movies.SelectedMovieCategoryRequest
import app.ui.movies.SelectedMovieCategorySnapshot
import app.ui.movies.MovieCatalogParams
import app.ui.movies.PreviewLoadResult
import app.ui.movies.loadMoviesPage
import app.ui.movies.loadMovies
import app.ui.movies.browseState
import kotlinx.coroutines.flow.FlowCollector
import app.ui.movies.MoviesUiState
import app.ui.movies.arrangeLibrary
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Provider
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.MovieRepository
import com.bririro.domain.repository.PlaybackHistoryRepository
import com.bririro.domain.repository.ProviderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * Movies: the active provider's movie categories and the movies of the selected one (or the
 * whole library), with the library filter, sort and a name search.
 */
// The arguments typed Any are handed on by the graph and read by none of the view model's parts
// that are built so far.
@HiltViewModel
class MoviesViewModel @Inject constructor(
    internal val providerRepository: ProviderRepository,
    internal val movieRepository: MovieRepository,
    internal val contentSettingsRepository: ContentSettingsRepository,
    internal val playbackHistoryRepository: PlaybackHistoryRepository,
    internal val favoriteRepository: FavoriteRepository,
    internal val continueWatching: Any,
    internal val searchInputRepository: Any,
    internal val channelStateStore: Any,
    internal val mdbCollections: Any,
) : ViewModel() {

    /** The favourites and their groups, under the name the group actions call. */
    internal val favoritesRepository: FavoriteRepository get() = favoriteRepository

    internal val _uiState = MutableStateFlow(MoviesUiState())
    @JvmField val uiState: MutableStateFlow<MoviesUiState> = _uiState
    val state: MutableStateFlow<MoviesUiState> get() = _uiState

    /** Why [name] can't name a favourites group (excluding the group [excludeCategoryId] being renamed), or null (MovieSearchHandler). */
    internal fun validateCategoryName(excludeCategoryId: Long?, name: String): String? =
        app.ui.groups.groupNameError(_uiState.value.categories, excludeCategoryId, name)

    /** The name search typed on the screen, as a flow of its own (the compiled state collectors read it). */
    @JvmField val searchQuery: StateFlow<String> = _uiState.map { it.searchQuery }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** Bumped to list the categories again (after one was hidden). */
    private val categoriesRefresh = MutableStateFlow(0)

    /** The continue-watching use case the graph hands in, under the name the given ProviderMoviesLoader calls. */
    internal val contentRepository: app.command.GetContinueWatching get() = continueWatching as app.command.GetContinueWatching

    /** The provider's movies left part-way, the most recently watched first (the given ProviderMoviesLoader's collector keeps them). */
    internal val continueWatchingItems = MutableStateFlow<List<com.bririro.app.ui.screens.dashboard.ContinueWatchingItem>>(emptyList())

    /** The active provider's id, null while none is active (declared above init: the provider load launched there sets it). */
    internal var currentProviderId: Long? = null

    /** The sources the given [loadMovies] combines (declared above init: the load launched there reads them at once). */
    internal val selectionStore = app.ui.movies.MovieSelectionStore(_uiState)
    internal val selectedMovieBrowseState = _uiState.browseState()
    internal val customCategoryRepository = app.ui.movies.CustomCategorySource(providerRepository, favoriteRepository)
    internal val hiddenCategoryRepository = app.ui.movies.HiddenCategorySource(contentSettingsRepository, categoriesRefresh)
    internal val categoryRepository = app.ui.movies.MovieCategorySource(movieRepository, hiddenCategoryRepository)
    internal val moviesRepository: MovieRepository get() = movieRepository

    init {
        // The active provider's id, through the given MoviesCategoryLoader (which passes on only a provider that is there).
        viewModelScope.launch { app.ui.movies.MoviesCategoryLoader(this@MoviesViewModel).invoke(this) }
        viewModelScope.launch {
            providerRepository.observeActiveProvider()
                .distinctUntilChangedBy { it?.id }
                .collect { provider ->
                    if (provider == null) {
                        currentProviderId = null
                        _uiState.update { it.copy(isLoading = false, categories = emptyList(), movies = emptyList()) }
                    }
                }
        }
        // The library itself loads through the given loadMovies (LoadMoviesCoroutine.kt).
        viewModelScope.launch { loadMovies(this@MoviesViewModel) }
    }

    /** Lists the provider's categories again, leaving out those now hidden. */
    internal fun refreshCategories() = categoriesRefresh.update { it + 1 }

    /** Opens the category named [name]; null or FULL_LIBRARY shows every movie. */
    fun selectCategory(name: String?) {
        _uiState.update { it.copy(selectedCategoryName = name) }
        rememberLastCategory(name)
    }

    fun setLibraryFilter(filter: LibraryFilterType) = rememberBrowseState(_uiState.updateAndGet { it.copy(filterType = filter) })

    fun setLibrarySort(sortBy: LibrarySortBy) = rememberBrowseState(_uiState.updateAndGet { it.copy(sortBy = sortBy) })

    fun setSearchQuery(query: String) = rememberBrowseState(_uiState.updateAndGet { it.copy(searchQuery = query) })

    fun selectMovie(movie: Movie?) = _uiState.update { it.copy(selectedMovie = movie) }

    /** The curated collections' source (the graph hands in the MDBList repository) and the state, under the names ProviderMoviesFetcher calls. */
    internal val mdbCollectionsRepository: com.bririro.data.remote.mdblist.MdbCollectionsRepository
        get() = mdbCollections as com.bririro.data.remote.mdblist.MdbCollectionsRepository
    internal val uiStateFlow: MutableStateFlow<MoviesUiState> get() = _uiState

    /** [movies] in the order of [ids] (ids with no movie are left out): MovieLensLoader's favourite and continue rows. */
    internal fun orderByIds(movies: List<Movie>, ids: List<Long>): List<Movie> {
        val byId = movies.associateBy { it.id }
        return ids.mapNotNull { byId[it] }
    }

    /** The lens inputs of [provider], again each time its favourites, history or movies change (MovieScreenLoader). */
    internal fun lensInputs(provider: Provider): kotlinx.coroutines.flow.Flow<app.ui.movies.MovieLensInputs> = combine(
        favoriteRepository.observeFavorites(provider.id, ContentType.MOVIE),
        playbackHistoryRepository.observeHistory(provider.id),
        movieRepository.getMoviesByProvider(provider.id),
    ) { favorites, history, movies ->
        app.ui.movies.MovieLensInputs(
            favorites = favorites,
            history = history,
            topRated = movies.filter { it.rating > 0f }.sortedByDescending { it.rating }.take(LENS_SIZE),
            fresh = movies.sortedByDescending { it.releaseDate.orEmpty() }.take(LENS_SIZE),
            recentlyAdded = movies.sortedByDescending { it.addedAt }.take(LENS_SIZE),
        )
    }

    /** The active provider's id under the name the category panel and the provider load use. */
    internal var pendingCategoryId: Long?
        get() = currentProviderId
        set(value) { currentProviderId = value }

    /** Closes the category options (before a favourites category opens). */
    fun reset() = _uiState.update { it.copy(categoryOptions = null) }

    /** The favourites [entries] whose movie the active provider's library holds (the category panel's load step). */
    internal suspend fun heldEntries(entries: List<com.bririro.domain.model.Favorite>): List<com.bririro.domain.model.Favorite> {
        val providerId = currentProviderId ?: return emptyList()
        val held = movieRepository.getMoviesByProvider(providerId).first().mapTo(HashSet()) { it.id }
        return entries.filter { it.contentId in held }
    }

    /** The parental level the library is filtered at, as it changes (MoviesCollectJob keeps the state's level). */
    internal val playerStateHolder: app.library.browse.LibraryFilterSettings by lazy { app.library.browse.LibraryFilterSettings(contentSettingsRepository) }

    companion object {
        /** How many movies a lens row holds (as the favourite and continue rows). */
        private const val LENS_SIZE = 18
        const val FULL_LIBRARY = "__full_library__"

        /** A movie's place when the newest added come first (the given comparators sort by it, descending). */
        @JvmStatic
        fun sortKey(viewModel: MoviesViewModel, movie: Movie): Long = MOVIE_KEYS.updatedAt(movie)

        internal val MOVIE_KEYS = LibraryItemKeys<Movie>(
            name = { it.name },
            isFavorite = { it.isFavorite },
            inProgress = { it.watchProgress > 0L },
            watched = { it.watchCount > 0 },
            rating = { it.rating },
            release = { it.releaseDate ?: it.year ?: "" },
            updatedAt = { it.addedAt },
            watchCount = { it.watchCount },
            libraryOrder = { it.order },
        )

        /**
         * The catalog of [movies] by category, as the movies screen lists it: the favourite groups ([allFavorites],
         * [customCategories]) first, then the provider's categories not in [hiddenCategoryIds]; each category's name
         * with the movies filed under it and their count. The library count is every movie's.
         */
        /**
         * The movies of [request]'s selected category as the provider's library holds them now: the category by name
         * among the favourite groups and the provider's categories (none, or the full library, is every movie outside
         * the hidden categories), filtered, searched and sorted as chosen, the first `loadLimit` of them (all when it is
         * 0), with how many there are and whether more can be loaded.
         */
        @JvmStatic
        suspend fun loadCategory(model: MoviesViewModel, request: SelectedMovieCategoryRequest): SelectedMovieCategorySnapshot {
            val movies = model.movieRepository.getMoviesByProvider(request.providerId).first()
            val name = request.selectedCategory
            val inCategory = if (name == null || name == FULL_LIBRARY) {
                movies.filter { it.categoryId?.toString() !in request.hiddenCategoryIds }
            } else {
                val category = (request.allFavorites + request.customCategories + request.providerCategories).firstOrNull { it.name == name }
                if (category == null) emptyList() else movies.filter { it.categoryId == category.id }
            }
            val arranged = arrangeLibrary(inCategory, MOVIE_KEYS, request.filterType, request.sortBy, request.query)
            val loaded = if (request.loadLimit > 0) arranged.take(request.loadLimit) else arranged
            return SelectedMovieCategorySnapshot(loaded, loaded.size, arranged.size, loaded.size < arranged.size)
        }

        /** The catalog [params] ask for, sent to [collector]: the provider's movies loaded once, as a snapshot. */
        @JvmStatic
        suspend fun loadCatalog(viewModel: MoviesViewModel, params: MovieCatalogParams, collector: FlowCollector<PreviewLoadResult>) =
            collector.loadMoviesPage(viewModel, params)

        /**
         * The catalog as far as its category rows have loaded: each category of [params] (the favourite groups, then
         * the provider's categories not hidden) with the movies [loaded] holds under its id so far, and the library's
         * count from [params].
         */
        @JvmStatic
        fun buildSnapshotWithProgress(viewModel: MoviesViewModel, params: MovieCatalogParams, loaded: Map<Long, Collection<*>>): MovieCatalogSnapshot {
            val visible = params.providerCategories.filter { it.id !in params.hiddenCategoryIds }
            val categories = (params.allFavorites + params.customCategories + visible).distinctBy { it.name }
            val grouped = categories.associate { category -> category.name to loaded[category.id].orEmpty().filterIsInstance<Movie>() }
            return MovieCatalogSnapshot(grouped, categories.map { it.name }, grouped.mapValues { it.value.size }, params.libraryCount, visible)
        }

        @JvmStatic
        fun buildSnapshot(
            viewModel: MoviesViewModel,
            movies: List<Movie>,
            allFavorites: List<Category>,
            customCategories: List<Category>,
            providerCategories: List<Category>,
            hiddenCategoryIds: Set<Long>,
        ): MovieCatalogSnapshot {
            val visible = providerCategories.filter { it.id !in hiddenCategoryIds }
            val categories = (allFavorites + customCategories + visible).distinctBy { it.name }
            val grouped = categories.associate { category -> category.name to movies.filter { it.categoryId == category.id } }
            return MovieCatalogSnapshot(
                grouped = grouped,
                categoryNames = categories.map { it.name },
                categoryCounts = grouped.mapValues { it.value.size },
                libraryCount = movies.size,
                providerCategories = visible,
            )
        }
    }

    // homeA
    /** No preview rows (no category to preview). */
    internal fun emptyPreviewRows(state: app.ui.movies.MoviesUiState): List<Pair<com.bririro.domain.model.Category, List<com.bririro.domain.model.Movie>>> = emptyList()

    /** The preview rows of [categoryIds] (at most [limit]), each category with its items, in the categories' order. */
    internal fun buildPreviewRows(items: Map<Long, List<com.bririro.domain.model.Movie>>, categoryIds: List<Long>, categories: List<com.bririro.domain.model.Category>, limit: Int, state: app.ui.movies.MoviesUiState): List<Pair<com.bririro.domain.model.Category, List<com.bririro.domain.model.Movie>>> =
        categories.filter { it.id in categoryIds }.take(limit).map { it to items[it.id].orEmpty() }

    /** A query of one character shows no rows. */
    internal fun shortQueryResults(state: app.ui.movies.MoviesUiState): List<Pair<com.bririro.domain.model.Category, List<com.bririro.domain.model.Movie>>> = emptyList()

    /** The loaded movies whose names hold the query, as one row. */
    internal fun searchResults(state: app.ui.movies.MoviesUiState): List<Pair<com.bririro.domain.model.Category, List<com.bririro.domain.model.Movie>>> =
        listOf(com.bririro.domain.model.Category(id = -1L, name = state.searchQuery) to state.movies.filter { it.name.contains(state.searchQuery.trim(), ignoreCase = true) })

    // moviesA
    /** The last browsed content type and category, kept in the settings (read back at start by the given observeMovies / observeMovieCategories). */
    internal val container = app.ui.movies.StartupPrefsContainer(contentSettingsRepository)

    /** The screen's search, filter, sort and load limit, kept across visits to the screen (observeMovies restores them). */
    internal val movieBrowseMemoryStore: app.ui.movies.MovieBrowseMemoryStore get() = app.ui.movies.MovieBrowseMemoryStore.shared

    /** Saves the category named [name] (none, or the whole library: 0) as the last one browsed; the choice replaces a restored one. */
    private fun rememberLastCategory(name: String?) {
        selectionStore.pendingCategoryId.value = null
        val categoryId = _uiState.value.categories.firstOrNull { it.name == name }?.id ?: 0L
        viewModelScope.launch { container.saveLastCategory(app.ui.movies.CONTENT_TYPE_MOVIES, categoryId) }
    }

    private fun rememberBrowseState(state: MoviesUiState) {
        movieBrowseMemoryStore.state.value = app.ui.movies.MovieBrowseState(state.loadLimit, state.searchQuery, state.filterType, state.sortBy)
    }

    /** Reloads of the library asked for (the given PlayerActionReference's reload): each lists the provider's movies again. */
    internal val reloadRequests = kotlinx.coroutines.flow.MutableSharedFlow<app.ui.movies.MovieBrowseState>(extraBufferCapacity = 1)

    /** How many movies a category page loads (0: all of them); raised by the given PlayerActionReference's "more". */
    internal val visibleItemCount = MutableStateFlow(0)

    /** Lists the provider's movies again. */
    fun refresh() = refreshCategories()

    init {
        viewModelScope.launch { reloadRequests.collect { refresh() } }
        viewModelScope.launch { visibleItemCount.collect { count -> if (count > 0) rememberBrowseState(_uiState.updateAndGet { it.copy(loadLimit = count) }) } }
        // The last movie category (and the browse choices) come back when movies were browsed last.
        viewModelScope.launch { app.ui.movies.observeMovies(this@MoviesViewModel) }
        viewModelScope.launch { app.ui.movies.observeMovieCategories(this@MoviesViewModel) }
    }

    // moviesB
    /** The ids the given ObserveProvidersLambda (case 0 of LoadProviderMoviesLambda) puts in the state for each active provider. */
    internal val syncRepository = app.ui.movies.MovieSyncStatusSource()

    /** The favourite groups as categories (the given provider pipeline's observeFlow). */
    internal val groupRepository: FavoriteRepository get() = favoriteRepository

    /** The browse choices one by one, as the given provider pipeline combines them: the search, the load limit, the filter and the sort. */
    internal val settingsFlow: kotlinx.coroutines.flow.Flow<String> get() = searchQuery
    internal val sortFlow: kotlinx.coroutines.flow.Flow<Int> get() = _uiState.map { it.loadLimit }.distinctUntilChanged()
    internal val hiddenFlow: kotlinx.coroutines.flow.Flow<LibraryFilterType> get() = _uiState.map { it.filterType }.distinctUntilChanged()
    internal val visibleFlow: kotlinx.coroutines.flow.Flow<LibrarySortBy> get() = _uiState.map { it.sortBy }.distinctUntilChanged()

    /** The screen's state, as the given provider pipeline's case 3 follows it. */
    internal val playerStateFlow: kotlinx.coroutines.flow.Flow<Any?> get() = _uiState

    init {
        // Each active provider's ids go into the state as the provider changes (the given ObserveProvidersLambda).
        viewModelScope.launch { app.ui.movies.ObserveProvidersLambda(this@MoviesViewModel).invoke() }
    }
}
