package com.bririro.app.ui.screens.series

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.first
import app.ui.series.SelectedSeriesCategoryRequest
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import app.ui.favorites.FavoriteActions
import app.ui.series.categorySeriesLoad
import app.ui.series.loadSeries
import com.bririro.domain.model.VirtualGroup
import com.bririro.domain.model.Favorite
import app.ui.series.SeriesCatalogSnapshot
import app.ui.series.SeriesCatalogParams
import app.ui.series.PreviewLoadResult
import app.ui.series.SeriesPagingCollector
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.viewModelScope
import app.library.browse.SeriesRepository
import app.settings.ContentSettingsRepository
import app.ui.movies.LibraryItemKeys
import app.ui.movies.arrangeLibrary
import app.ui.series.SeriesUiState
import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy
import com.bririro.domain.model.Provider
import com.bririro.domain.model.Series
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.PlaybackHistoryRepository
import com.bririro.domain.repository.ProviderRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.command.GetContinueWatching
import app.ui.series.SelectedSeriesCategorySnapshot
import app.ui.series.SeriesContinueWatching
import app.ui.series.SeriesGroupSource
import app.ui.series.SeriesRefreshTask
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Series: the active provider's series categories and the series of the selected one (or the
 * whole library), with the library filter, sort and a name search.
 */
// The arguments typed Any are handed on by the graph and read by none of the view model's parts
// that are built so far.
@HiltViewModel
class SeriesViewModel @Inject constructor(
    internal val providerRepository: ProviderRepository,
    internal val seriesRepository: SeriesRepository,
    internal val preferencesRepository: ContentSettingsRepository,
    internal val playbackHistoryRepository: PlaybackHistoryRepository,
    internal val favoriteRepository: FavoriteRepository,
    internal val continueWatching: Any,
    internal val searchInputRepository: Any,
    internal val channelStateStore: Any,
    internal val mdbCollectionsRepository: Any,
) : ViewModel() {

    /** The favourites and their groups, under the name the group actions call. */
    internal val favoritesRepository: FavoriteRepository get() = favoriteRepository

    @JvmField
    val uiState = MutableStateFlow(SeriesUiState())

    /** The state and the favourites' repository under the names the given loads call. */
    internal val _uiState: MutableStateFlow<SeriesUiState> get() = uiState
    internal val repository: FavoriteRepository get() = favoriteRepository

    /** The catalog of [request] as far as its category rows have loaded ([loaded]: the rows' items by category id), for SeriesSeasonsCollector. */
    internal fun fetchSeasonSnapshot(request: app.ui.series.SeriesCatalogParams, loaded: Map<Long, Collection<*>>): app.ui.series.SeriesCatalogSnapshot =
        buildSeriesSnapshotWithProgress(this, request, loaded)

    /** Why [name] can't name a favourites group (excluding the group [excludeId] being renamed), or null (SeriesNameSubmitHandler). */
    internal fun findNameConflict(excludeId: Long?, name: String): String? =
        app.ui.groups.groupNameError(uiState.value.categories, excludeId, name)
    /** Creates the favourites group [name] (the series picked, if any, goes into it): the given CreateGroupAction. */
    internal suspend fun createGroup(name: String) = app.ui.series.CreateGroupAction(this, name).invoke()
    /** Renames the favourites group shown as [category]: the given RenameCategoryAction. */
    internal suspend fun renameCategory(category: com.bririro.domain.model.Category, name: String) =
        app.ui.series.RenameCategoryAction(this, category, name).invoke()

    /** The group picker's removal: takes [series] out of the favourites group [group] ([CategorySelectionHandler], kind 0). */
    internal suspend fun onSupersedingCategorySelected(series: Series, group: Category) {
        val entries = FavoriteActions.updateCategoryMembership(series.providerId, series.id, group.id, ContentType.SERIES, false, favoriteRepository)
        uiState.update { it.copy(categorySeries = entries) }
    }

    /** The group picker's addition: puts [series] into [group] (the given [categorySeriesLoad]). */
    internal suspend fun onSupersedingCategorySelectedInternal(series: Series, group: Category) = categorySeriesLoad(series, group, this)

    /** The active provider's id (the group actions create their groups under it); null while none is active (declared above init: the provider load launched there sets it). */
    @Volatile internal var selectedSeriesId: Long? = null

    /** The library load running now (its provider's id and job): the given loadSeries launches one per active provider it collects, and a newer provider's load replaces it ([ProviderSeriesLoadAction]). Declared above init. */
    @Volatile internal var libraryLoad: Pair<Long, kotlinx.coroutines.Job>? = null

    init {
        // The active provider's library, through the given loadSeries (SeriesLoadCoroutine.kt).
        viewModelScope.launch { loadSeries(this@SeriesViewModel) }
    }

    /**
     * Follows [provider]'s library through the given SeriesRefreshTask: its favourites, groups, categories, history
     * and hidden categories with the screen's choices make the request (refreshLibrary), again whenever the library
     * changes, and the request's series (refreshSelected: [loadSelectedCategory]) fill the screen.
     */
    internal suspend fun follow(provider: Provider) {
        selectedSeriesId = provider.id
        val task = SeriesRefreshTask(this)
        combine(flow<Any?> { task.refreshLibrary(this, provider) }, seriesRepository.getSeriesByProvider(provider.id)) { request, _ -> request as SelectedSeriesCategoryRequest }
            .flatMapLatest { request -> flow<Any?> { task.refreshSelected(this, request) }.map { request to it as SelectedSeriesCategorySnapshot } }
            .collect { (request, snapshot) ->
                val categories = visibleCategories(request)
                uiState.update {
                    it.copy(isLoading = false, categories = categories, selectedCategory = categories.firstOrNull { c -> c.name == request.selectedCategory }, series = snapshot.items)
                }
            }
    }

    /** Opens the category named [name]; null or FULL_LIBRARY shows every series. */
    fun selectCategory(name: String?) = uiState.update { it.copy(selectedCategoryName = name) }

    fun setLibraryFilter(filter: LibraryFilterType) = uiState.update { it.copy(filterType = filter) }

    fun setLibrarySort(sortBy: LibrarySortBy) = uiState.update { it.copy(sortBy = sortBy) }

    fun setSearchQuery(query: String) = uiState.update { it.copy(searchQuery = query) }

    /**
     * The catalog of [series] by category, as the series screen lists it: Favorites (the favourites outside any
     * group), each favourites group ([customCategories]), then the provider's categories not in [hiddenCategoryIds];
     * each with the series filed under it and their count. The library count is every series'.
     */
    internal fun buildSnapshot(
        series: List<*>,
        favorites: List<Favorite>,
        customCategories: List<VirtualGroup>,
        providerCategories: List<Category>,
        hiddenCategoryIds: Set<Long>,
    ): SeriesCatalogSnapshot {
        val all = series.filterIsInstance<Series>()
        val byId = all.associateBy { it.id }
        val inGroup = { groupId: Long? -> favorites.filter { it.groupId == groupId }.sortedBy { it.position }.mapNotNull { byId[it.contentId] } }
        val grouped = LinkedHashMap<String, List<Series>>()
        if (favorites.any { it.groupId == null }) grouped["Favorites"] = inGroup(null)
        customCategories.sortedBy { it.position }.forEach { grouped[it.name] = inGroup(it.id) }
        val visible = providerCategories.filter { it.id !in hiddenCategoryIds }
        visible.forEach { category -> grouped.putIfAbsent(category.name, all.filter { it.categoryId == category.id }) }
        return SeriesCatalogSnapshot(grouped, grouped.keys.toList(), grouped.mapValues { it.value.size }, all.size, visible)
    }

    /**
     * The catalog as [request] sees it now: the provider's series (those matching its search, when there is one),
     * grouped by its favourites, groups and visible categories ([buildSnapshot]).
     */
    internal suspend fun refreshSnapshot(request: SelectedSeriesCategoryRequest): SeriesCatalogSnapshot {
        val series = if (request.query.isBlank()) seriesRepository.getSeriesByProvider(request.providerId).first()
        else seriesRepository.searchSeries(request.query, request.providerId).first()
        return buildSnapshot(series, request.allFavorites, request.customCategories, request.providerCategories, request.hiddenCategoryIds)
    }

    /** Closes the group options. */
    fun dismissCategoryOptions() = uiState.update { it.copy(categoryOptions = null) }

    /** Closes the group rename and delete dialogs. */
    fun dismissCategoryDialog() = uiState.update {
        it.copy(showRenameGroupDialog = false, groupPendingRename = null, renameGroupError = null, showDeleteGroupDialog = false, groupPendingDelete = null)
    }

    /** The favourites [entries] whose series the active provider's library holds (the category panel's load step). */
    internal suspend fun heldEntries(entries: List<Favorite>): List<Favorite> {
        val providerId = selectedSeriesId ?: return emptyList()
        val held = seriesRepository.getSeriesByProvider(providerId).first().mapTo(HashSet()) { it.id }
        return entries.filter { it.contentId in held }
    }

    // The members the given SeriesRefreshTask reads (getters: the load launched in init reads them).
    /** The provider's series left part-way (the continue-watching use case the graph hands in). */
    internal val contentRepository: SeriesContinueWatching get() = SeriesContinueWatching(continueWatching as GetContinueWatching)
    /** The provider's favourites groups. */
    internal val customCategoryRepository: SeriesGroupSource get() = SeriesGroupSource(favoriteRepository)
    /** The provider whose catalog loads (the active one's id). */
    internal var currentProviderId: Long?
        get() = selectedSeriesId
        set(value) { selectedSeriesId = value }
    /** The screen's choices as they change: the category by name (null or FULL_LIBRARY: every series), the search, the filter, the sort. */
    internal val selectedCategory: Flow<String?> get() = uiState.map { it.selectedCategoryName }.distinctUntilChanged()
    internal val searchQuery: Flow<String> get() = uiState.map { it.searchQuery }.distinctUntilChanged()
    internal val filterType: Flow<LibraryFilterType> get() = uiState.map { it.filterType }.distinctUntilChanged()
    internal val sortBy: Flow<LibrarySortBy> get() = uiState.map { it.sortBy }.distinctUntilChanged()
    /** How many series a request loads: the series screen shows its whole library (it has no paging), 0. */
    internal val loadLimit: Flow<Int> get() = flowOf(0)
    /** Bumped to build the catalog again (SeriesRefreshTask.refreshCatalog). */
    internal val refreshTrigger = MutableStateFlow(0)

    /** The catalog [params] ask for: the provider's (searched) series grouped by its favourites, groups and visible categories. */
    @Suppress("UNUSED_PARAMETER")
    internal suspend fun buildSeriesCatalog(params: SeriesCatalogParams, trigger: Int): SeriesCatalogSnapshot {
        val series = if (params.query.isBlank()) seriesRepository.getSeriesByProvider(params.providerId).first()
        else seriesRepository.searchSeries(params.query, params.providerId).first()
        return SeriesCatalogSnapshot.withLibraryCount(
            buildSnapshot(series, params.allFavorites, params.customCategories, params.providerCategories, params.hiddenCategoryIds), params.libraryCount,
        )
    }

    /**
     * The series of [request]'s selected category as the provider's library holds them now (none selected, or the full
     * library: every series; a name no visible category has: none), filtered, searched and sorted as chosen, the
     * first `loadLimit` of them (all when it is 0).
     */
    internal suspend fun loadSelectedCategory(request: SelectedSeriesCategoryRequest): SelectedSeriesCategorySnapshot {
        val series = seriesRepository.getSeriesByProvider(request.providerId).first()
        val name = request.selectedCategory
        val selected = visibleCategories(request).firstOrNull { it.name == name }
        val inCategory = when {
            name == null || name == FULL_LIBRARY -> series
            selected == null -> emptyList()
            else -> series.filter { it.categoryId == selected.id || it.categoryId == selected.categoryId }
        }
        val arranged = arrangeLibrary(inCategory, SERIES_KEYS, request.filterType, request.sortBy, request.query)
        val loaded = if (request.loadLimit > 0) arranged.take(request.loadLimit) else arranged
        return SelectedSeriesCategorySnapshot(loaded, loaded.size, arranged.size, loaded.size < arranged.size)
    }

    /** The provider's categories of [request] that are not hidden. */
    private fun visibleCategories(request: SelectedSeriesCategoryRequest) = request.providerCategories.filter { it.id !in request.hiddenCategoryIds }

    companion object {
        /**
         * The catalog as far as its rows have loaded: the series [loaded] holds so far, grouped by [params]' favourites,
         * groups and visible categories ([buildSnapshot]), with the library's count from [params].
         */
        @JvmStatic
        fun buildSeriesSnapshotWithProgress(viewModel: SeriesViewModel, params: SeriesCatalogParams, loaded: Map<Long, Collection<*>>): SeriesCatalogSnapshot {
            val series = loaded.values.flatten().filterIsInstance<Series>().distinctBy { it.id }
            val snapshot = viewModel.buildSnapshot(series, params.allFavorites, params.customCategories, params.providerCategories, params.hiddenCategoryIds)
            return SeriesCatalogSnapshot.withLibraryCount(snapshot, params.libraryCount)
        }

        /** The catalog [params] ask for, sent to [collector]: the provider's (searched) series loaded once, as a snapshot. */
        @JvmStatic
        suspend fun loadCatalog(viewModel: SeriesViewModel, params: SeriesCatalogParams, collector: FlowCollector<PreviewLoadResult>) =
            SeriesPagingCollector(viewModel, params).collect(collector)

        const val FULL_LIBRARY = "__full_library__"

        /** A series' place when the latest updated come first (the given comparator sorts by it, descending). */
        @JvmStatic
        fun sortKey(series: Series): Long = SERIES_KEYS.updatedAt(series)

        internal val SERIES_KEYS = LibraryItemKeys<Series>(
            name = { it.name },
            isFavorite = { it.isFavorite },
            inProgress = { series -> series.seasons.any { season -> season.episodes.any { it.watchProgress > 0L } } },
            watched = { series -> series.seasons.any { season -> season.episodes.any { it.lastWatchedAt > 0L } } },
            rating = { it.rating },
            release = { it.releaseDate ?: "" },
            updatedAt = { it.lastModified },
            watchCount = { series -> series.seasons.sumOf { season -> season.episodes.count { it.lastWatchedAt > 0L } } },
            libraryOrder = { 0 },
        )
    }

    // movies
    /** The state under the name the given SeriesLoadCollector2 calls. */
    internal val state: MutableStateFlow<SeriesUiState> get() = uiState

    init {
        // With no provider active the screen leaves its loading state (the given SeriesLoadCollector2).
        viewModelScope.launch { app.ui.series.SeriesLoadCollector2(this@SeriesViewModel).load() }
    }

    // homeA
    /** No preview rows (no category to preview). */
    internal fun emptyPreviewRows(state: app.ui.series.SeriesUiState): List<Pair<com.bririro.domain.model.Category, List<com.bririro.domain.model.Series>>> = emptyList()

    /** The preview rows of [categoryIds] (at most [limit]), each category with its items, in the categories' order. */
    internal fun buildPreviewRows(items: Map<Long, List<com.bririro.domain.model.Series>>, categoryIds: List<Long>, categories: List<com.bririro.domain.model.Category>, limit: Int, state: app.ui.series.SeriesUiState): List<Pair<com.bririro.domain.model.Category, List<com.bririro.domain.model.Series>>> =
        categories.filter { it.id in categoryIds }.take(limit).map { it to items[it.id].orEmpty() }

    /** A query of one character shows no rows. */
    internal fun shortQueryResults(state: app.ui.series.SeriesUiState): List<Pair<com.bririro.domain.model.Category, List<com.bririro.domain.model.Series>>> = emptyList()

    /** The loaded series whose names hold the query, as one row. */
    internal fun searchResults(state: app.ui.series.SeriesUiState): List<Pair<com.bririro.domain.model.Category, List<com.bririro.domain.model.Series>>> =
        listOf(com.bririro.domain.model.Category(id = -1L, name = state.searchQuery) to state.series.filter { it.name.contains(state.searchQuery.trim(), ignoreCase = true) })

    // moviesA
    /** The settings under the name the given SeriesSettingsCollector and SeriesWatchedCollector read. */
    internal val preferences: ContentSettingsRepository get() = preferencesRepository
    /** The startup refresh choice and the recently-watched choice, as the given collectors keep them. */
    internal val startupRefreshEnabled = MutableStateFlow(false)
    internal val showRecentlyWatched = MutableStateFlow(true)

    init {
        // The parental level (the protected categories' lock), the startup refresh and the recently-watched choices.
        viewModelScope.launch { app.ui.series.SeriesCategoryObserver(this@SeriesViewModel).invoke() }
        viewModelScope.launch { app.ui.series.SeriesSettingsCollector(this@SeriesViewModel).collect() }
        viewModelScope.launch { app.ui.series.SeriesWatchedCollector(this@SeriesViewModel).collect() }
    }

    // playC
    /** How many series the grid shows (the given PlayerActionFunction's kind 19 adds 6 while more can load). */
    val visibleItemCount = MutableStateFlow(6)
    /** The screen's way to a series' page (the given PlayerActionFunction's kind 18 opens the series picked through it). */
    var navigation: ((Series) -> Unit)? = null
    /** The library's Retry (PlayerActionFunction kind 20): the error cleared and the library shown loading again. */
    fun retry() = uiState.update { it.copy(error = null, isLoading = true) }
    /** The grid's page as a new query resets it (the given PlayerViewModelFunction's selector 13): [visibleItemCount]. */
    val visibleLimit: MutableStateFlow<Int> get() = visibleItemCount
    /** The query typed (selector 13 sets it with the state's). */
    val searchQueryState = MutableStateFlow("")
    /** The library's search, filter and sort as the given PlayerViewModelFunction's selectors 16-18 set them. */
    fun updateSearchQuery(query: String?) = setSearchQuery(query.orEmpty())
    fun updateFilter(filter: LibraryFilterType) = setLibraryFilter(filter)
    fun updateSort(sortBy: LibrarySortBy) = setLibrarySort(sortBy)
}
