/*
 * Turns provider and view-model state into flows of screen inputs; each method emits everything
 * from a source into the given collector and suspends until that source completes. refreshCombined
 * emits SeriesCatalogParams, the type refreshCatalog takes, and refreshLibrary emits
 * SelectedSeriesCategoryRequest, the type refreshSelected takes. Inputs are merged with combine,
 * which emits nothing until every source has emitted once and then re-emits with the latest values
 * whenever any of them changes. Each repository query takes the provider's id, and those taking a
 * content type ask for series.
 */
package app.ui.series

import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.CategorySortMode
import com.bririro.domain.model.Favorite as FavoriteEntry
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.VirtualGroup as CustomCategory
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy
import com.bririro.domain.model.Provider
import com.bririro.domain.model.Series
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

internal class SeriesRefreshTask(
    private val viewModel: SeriesViewModel,
) {
    /**
     * Forwards the provider's observed content; because emitAll returns only when the source
     * completes, the caller stays suspended while observing.
     */
    suspend fun refreshProviderSeries(collector: FlowCollector<Any?>, provider: Provider) {
        collector.emitAll(viewModel.contentRepository.observeContent(provider.id))
    }

    /**
     * Forwards the provider's series custom categories unchanged.
     */
    suspend fun refreshSeriesFlow(collector: FlowCollector<Any?>, provider: Provider) {
        collector.emitAll(viewModel.customCategoryRepository.getCustomCategories(provider.id, ContentType.SERIES))
    }

    suspend fun refreshCombined(collector: FlowCollector<Any?>, provider: Provider) {
        // Set before any flow is built, so the view model holds this provider's id as soon as the
        // method runs, even if no params are ever emitted.
        viewModel.currentProviderId = provider.id
        val allFavoritesFlow = viewModel.favoriteRepository.getFavorites(provider.id, ContentType.SERIES)
        val customCategoriesFlow = viewModel.customCategoryRepository.getCustomCategories(provider.id, ContentType.SERIES)
        val providerCategoriesFlow = viewModel.seriesRepository.getCategories(provider.id)
        val categoryCountsFlow = viewModel.seriesRepository.getCategoryItemCounts(provider.id)
        val libraryCountFlow = viewModel.seriesRepository.getLibraryCount(provider.id)
        val hiddenCategoryIdsFlow = viewModel.preferencesRepository.getHiddenCategoryIds(provider.id, ContentType.SERIES)
        val categorySortModeFlow = viewModel.preferencesRepository.getCategorySortMode(provider.id, ContentType.SERIES)
        // Seven flows use the array form of combine, so values arrive in args in the order listed;
        // each unchecked cast depends on it, e.g. args[4] is the library count only because
        // libraryCountFlow is the fifth argument.
        val dependenciesFlow = combine(
                allFavoritesFlow,
                customCategoriesFlow,
                providerCategoriesFlow,
                categoryCountsFlow,
                libraryCountFlow,
                hiddenCategoryIdsFlow,
                categorySortModeFlow
        ) { args ->
            SeriesCatalogDependencies(
                allFavorites = args[0] as List<FavoriteEntry>,
                customCategories = args[1] as List<CustomCategory>,
                providerCategories = args[2] as List<Category>,
                providerCategoryCounts = args[3] as Map<Long?, Int>,
                libraryCount = args[4] as Int,
                hiddenCategoryIds = args[5] as Set<Long>,
                categorySortMode = args[6] as CategorySortMode
            )
        }
        // Merges the bundled inputs with the live search query, leaving the paged series fields at
        // their empty defaults. distinctUntilChanged compares params by data-class equality, so
        // when a source re-emits a value equal to its last one, no duplicate params go downstream.
        collector.emitAll(
            combine(dependenciesFlow, viewModel.searchQuery) { dependencies, query ->
                SeriesCatalogParams(
                    providerId = provider.id,
                    allFavorites = dependencies.allFavorites,
                    customCategories = dependencies.customCategories,
                    providerCategories = dependencies.providerCategories,
                    providerCategoryCounts = dependencies.providerCategoryCounts,
                    libraryCount = dependencies.libraryCount,
                    hiddenCategoryIds = dependencies.hiddenCategoryIds,
                    categorySortMode = dependencies.categorySortMode,
                    query = query
                )
            }
            .distinctUntilChanged()
        )
    }

    /**
     * Rebuilds the catalog for fixed params on each refresh trigger; transformLatest cancels a
     * build still running when a newer trigger arrives, so a stale build never emits after it.
     */
    suspend fun refreshCatalog(collector: FlowCollector<Any?>, params: SeriesCatalogParams) {
        collector.emitAll(
            viewModel.refreshTrigger.transformLatest { trigger ->
                emit(viewModel.buildSeriesCatalog(params, trigger))
            }
        )
    }

    suspend fun refreshLibrary(collector: FlowCollector<Any?>, provider: Provider) {
        val allFavoritesFlow = viewModel.favoriteRepository.getFavorites(provider.id, ContentType.SERIES)
        val customCategoriesFlow = viewModel.customCategoryRepository.getCustomCategories(provider.id, ContentType.SERIES)
        val providerCategoriesFlow = viewModel.seriesRepository.getCategories(provider.id)
        val historyFlow = viewModel.playbackHistoryRepository.getRecentlyWatched(100, provider.id)
        val hiddenCategoryIdsFlow = viewModel.preferencesRepository.getHiddenCategoryIds(provider.id, ContentType.SERIES)
        val categorySortModeFlow = viewModel.preferencesRepository.getCategorySortMode(provider.id, ContentType.SERIES)
        // Six flows of differing types are flattened into a list in listing order: 0 favourites, 1
        // custom categories, 2 provider categories, 3 history, 4 hidden ids, 5 sort mode.
        val libraryFlow = combine(
                allFavoritesFlow,
                customCategoriesFlow,
                providerCategoriesFlow,
                historyFlow,
                hiddenCategoryIdsFlow,
                categorySortModeFlow
        ) { args -> args.toList() }
        // Selection inputs: selected category, load limit, query, filter and sort order
        val selectionFlow = combine(
                viewModel.selectedCategory.map { category -> category?.toString() }.distinctUntilChanged(),
                viewModel.loadLimit,
                viewModel.searchQuery,
                viewModel.filterType,
                viewModel.sortBy
        ) { selectedCategory, loadLimit, query, filterType, sortBy ->
            listOf(selectedCategory, loadLimit, query, filterType, sortBy)
        }
        // Each request reads selection by its combine order (category, load limit, query, filter,
        // sort) and library by the indexes above. The category string is deduplicated first, so
        // selecting the same category again emits no new request on its own, while a change to any
        // other input still does.
        collector.emitAll(
            combine(libraryFlow, selectionFlow) { library, selection ->
                SelectedSeriesCategoryRequest(
                    providerId = provider.id,
                    selectedCategory = selection[0] as String?,
                    loadLimit = selection[1] as Int,
                    query = selection[2] as String,
                    filterType = selection[3] as LibraryFilterType,
                    sortBy = selection[4] as LibrarySortBy,
                    allFavorites = library[0] as List<FavoriteEntry>,
                    history = library[3] as List<PlaybackHistory>,
                    customCategories = library[1] as List<CustomCategory>,
                    providerCategories = library[2] as List<Category>,
                    hiddenCategoryIds = library[4] as Set<Long>
                )
            }
        )
    }

    /**
     * Emits one loaded result per request: the flow body runs loadSelectedCategory only when
     * collected, and emitAll returns after that single emission.
     */
    suspend fun refreshSelected(collector: FlowCollector<Any?>, request: SelectedSeriesCategoryRequest) {
        collector.emitAll(
            flow {
                emit(viewModel.loadSelectedCategory(request))
            }
        )
    }

    /**
     * Combines the provider's recently watched history, recently added series and popular series
     * into the default state, with history filling the featured slot; a new state follows any
     * change in a combined source.
     */
    suspend fun refreshDefault(collector: FlowCollector<Any?>, provider: Provider) {
        collector.emitAll(
            combine(
                    viewModel.favoriteRepository.getFavorites(provider.id, ContentType.SERIES),
                    viewModel.playbackHistoryRepository.getRecentlyWatched(24, provider.id),
                    viewModel.seriesRepository.getRecentlyAdded(18, provider.id),
                    viewModel.seriesRepository.getPopular(18, provider.id)
            ) { favorites: List<FavoriteEntry>, featured: List<PlaybackHistory>, recentlyAdded: List<Series>, popular: List<Series> ->
                DefaultSeriesCategoryState(
                    featured = featured,
                    recentlyAdded = recentlyAdded,
                    popular = popular
                )
            }
        )
    }
}
