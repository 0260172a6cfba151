/*
 * Maps one upstream value to the flow that a movie screen stream emits next, with the branch fixed
 * by caseIndex at construction. Each branch casts the value, builds flows from the view model's
 * repositories and settings, and forwards them with emitAll. As a result, invoke suspends until
 * that inner flow ends or its collector is cancelled. ObserveProvidersLambda calls case 0 from
 * transformLatest, where a new upstream value cancels the running branch. Case 2 also writes
 * pendingCategoryId, which ApplyCategoryMoviesLambda reads.
 */
package app.ui.movies

import app.sync.ProviderSyncStep
import app.recording.FlowCollectorAdapter
import app.data.query.MovieQueryAction
import app.data.query.CategoryQueries
import app.data.query.LibraryDatabaseImpl
import app.ui.movies.flowOfBlock as FlowDelegate
import app.guide.CategoryLoadContinuation
import app.browse.filter.BrowseFilterSuspend
import app.browse.filter.ChannelFlowStep
import app.browse.filter.FlowMapperStep
import app.data.query.CombinedFlow
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Provider
import app.library.browse.ContentRepository
import app.library.browse.FavoritesRepositoryImpl
import app.library.browse.LibraryBrowseRepository
import app.home.flow.ChannelPickerState
import app.data.repository.MappedRepositoryFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * caseIndex picks the branch in invoke: values 0 to 5 each have their own branch, and every other
 * value takes the last one.
 */
internal class LoadProviderMoviesLambda(
    private val viewModel: MoviesViewModel,
    private val caseIndex: Int
) {
    /**
     * The casts in each branch throw ClassCastException when value has another type, or when a
     * repository is not the implementation named in the cast.
     */
    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (caseIndex) {
            0 -> {
                val provider = value as Provider
                collector.emitAll(
                    viewModel.syncRepository.observeSyncStatus(provider.id)
                )
            }
            1 -> {
                val provider = value as Provider
                collector.emitAll(
                    viewModel.groupRepository.observeFlow(provider.id, ContentType.MOVIE)
                )
            }
            2 -> {
                val provider = value as Provider
                // The provider id is stored before any flow is collected.
                // ApplyCategoryMoviesLambda uses it to load category items and falls back to an
                // empty list while it is null.
                viewModel.pendingCategoryId = provider.id
                val type = ContentType.MOVIE
                val favoriteGroups = (viewModel.favoriteRepository as FavoritesRepositoryImpl).observeGroups(provider.id, type)
                val groups = viewModel.groupRepository.observeFlow(provider.id, type)
                val library = viewModel.movieRepository as LibraryBrowseRepository
                val categories = CombinedFlow(
                    (library.categoryQueries as CategoryQueries).observeCategories("MOVIE", provider.id),
                    library.settingsStore.movieFilterFlow,
                    BrowseFilterSuspend(3, 2, null)
                )
                val database = (viewModel.movieRepository as LibraryBrowseRepository).database as LibraryDatabaseImpl
                // Room's createFlow re-runs MovieQueryAction whenever the movies table is
                // invalidated, and the result is wrapped in FlowCollectorAdapter.
                val movieTable = FlowCollectorAdapter(
                    androidx.room.coroutines.createFlow(
                        database.roomDatabase, false,
                        arrayOf("movies"),
                        MovieQueryAction(provider.id, 21)
                    ),
                    11
                )
                val providerMovies = ((viewModel.movieRepository as LibraryBrowseRepository).database as LibraryDatabaseImpl)
                    .observeByProvider(provider.id)
                val settings = viewModel.contentSettingsRepository
                // Merge every per-provider source, then join with the settings flow
                val merged = CombinedFlow(
                    arrayOf(
                        favoriteGroups,
                        groups,
                        categories,
                        movieTable,
                        providerMovies,
                        settings.observeHiddenCategoryIds(provider.id, type),
                        settings.observeCategorySortOrder(provider.id, type)
                    ),
                    provider,
                    viewModel,
                    2
                )
                // distinctUntilChangedBy compares only the key from MoviesStateKeySelector, so a
                // combined value whose key equals the previous one is dropped.
                collector.emitAll(
                    CombinedFlow(
                        merged,
                        viewModel.settingsFlow,
                        CategoryLoadContinuation(provider, null, 2)
                    ).distinctUntilChangedBy(MoviesStateKeySelector.INSTANCE)
                )
            }
            // transformLatest restarts ChannelFlowStep on each playerStateFlow value and cancels
            // the run for the previous value.
            3 -> {
                val state = value as ChannelPickerState
                collector.emitAll(
                    viewModel.playerStateFlow.transformLatest(
                        ChannelFlowStep(null, state, viewModel, 2)
                    )
                )
            }
            // Uses the same group, category and settings sources as case 2, but without the movie
            // table flows and without touching pendingCategoryId.
            4 -> {
                val provider = value as Provider
                val type = ContentType.MOVIE
                val favoriteGroups = (viewModel.favoriteRepository as FavoritesRepositoryImpl).observeGroups(provider.id, type)
                val groups = viewModel.groupRepository.observeFlow(provider.id, type)
                val library = viewModel.movieRepository as LibraryBrowseRepository
                val categories = CombinedFlow(
                    (library.categoryQueries as CategoryQueries).observeCategories("MOVIE", provider.id),
                    library.settingsStore.movieFilterFlow,
                    BrowseFilterSuspend(3, 2, null)
                )
                val settings = viewModel.contentSettingsRepository
                val sources = FlowMapperStep(
                    arrayOf(
                        favoriteGroups,
                        groups,
                        categories,
                        settings.observeHiddenCategoryIds(provider.id, type),
                        settings.observeCategorySortOrder(provider.id, type)
                    ),
                    6
                )
                // combine waits until each of the five flows has emitted once, then calls
                // FilterPair with the latest values on every change. The ProviderSyncStep flow
                // drops consecutive equal values first, so repeats do not re-trigger it.
                val filters = combine(
                    ProviderSyncStep(viewModel.state, 9).distinctUntilChanged(),
                    viewModel.sortFlow,
                    viewModel.settingsFlow,
                    viewModel.hiddenFlow,
                    viewModel.visibleFlow,
                    FilterPair(0, null)
                )
                // Emits nothing until both sources and filters have produced a value.
                collector.emitAll(
                    combine(sources, filters, CategoryLoadContinuation(provider, null, 3))
                )
            }
            // Casts to CategoryListFactoryItem rather than Provider, and emits everything produced
            // by the ApplyCategory block wrapped in FlowDelegate.
            5 -> {
                val category = value as CategoryListFactoryItem
                collector.emitAll(
                    FlowDelegate(
                        ApplyCategory(viewModel, category, null)
                    )
                )
            }
            else -> {
                // Any caseIndex below 0 or above 5 lands here. It joins favourite groups, recent
                // content, recent and top movies and the filtered movie table through
                // ProviderListsSuspendStep.
                val provider = value as Provider
                val library = viewModel.movieRepository as LibraryBrowseRepository
                val movieTable = CombinedFlow(
                    androidx.room.coroutines.createFlow(
                        (library.database as LibraryDatabaseImpl).roomDatabase, false,
                        arrayOf("movies"),
                        MovieQueryAction(provider.id, 20)
                    ),
                    library.settingsStore.movieFilterFlow,
                    BrowseFilterSuspend(3, 4, null)
                )
                // Nothing reaches the collector until all five flows have emitted, and after that
                // every change in any of them produces a new combined value.
                collector.emitAll(
                    combine(
                        (viewModel.favoriteRepository as FavoritesRepositoryImpl).observeGroups(provider.id, ContentType.MOVIE),
                        (viewModel.contentRepository as ContentRepository).observeRecentItems(24, provider.id),
                        (viewModel.movieRepository as LibraryBrowseRepository).observeRecent(18, provider.id),
                        MappedRepositoryFlow(movieTable, 1),
                        (viewModel.movieRepository as LibraryBrowseRepository).observeTop(18, provider.id),
                        ProviderListsSuspendStep(provider, null)
                    )
                )
            }
        }
    }
}
