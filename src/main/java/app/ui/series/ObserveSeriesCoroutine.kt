/*
 * Rebuilds the series library rows each time the provider flow emits. FlowMapper and
 * SeriesRefreshTask turn that flow into SeriesLibraryLensDependencies snapshots. From each
 * snapshot, favourite and continue-watching ids are picked and looked up in the library
 * repository. The four rows are passed through ListMerger against a shared set of existing ids and
 * then written into uiState together.
 */
package app.ui.series

import app.library.browse.ProviderRepositoryImpl
import app.ui.movies.MappingFunction2
import app.ui.settings.FlowMapper
import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.domain.model.Series
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update

internal suspend fun SeriesViewModel.observeSeries(viewModel: SeriesViewModel): Unit {
    // flatMapLatest drops the previous inner flow when the provider emits again. collectLatest
    // cancels a block still running, so a slower, older snapshot can't overwrite a newer one after
    // its cancellation point.
    FlowMapper((viewModel.repository as ProviderRepositoryImpl).providerFlow(), 1).flatMapLatest(SeriesRefreshTask(viewModel, 6)).collectLatest { lensDependencies ->
        val existingIds = lensDependencies.allFavorites
            .asSequence()
            .filter(SeriesItemKeyMapper(10))
            .map(SeriesItemKeyMapper(11))
            .toSet()
        // Favourites are filtered, sorted and capped at 18 ids before the lookup, so at most 18
        // are requested.
        val favouriteIds = lensDependencies.allFavorites
            .asSequence()
            .filter(SeriesItemKeyMapper(12))
            .sortedWith(SeriesSortComparator(2))
            .map(SeriesItemKeyMapper(13))
            .take(18)
            .toList()
        // distinctBy keeps only the first entry per key in the sorted order, so a series watched
        // many times takes one slot out of the 18.
        val continueWatchingIds = lensDependencies.history
            .asSequence()
            .filter(SeriesItemKeyMapper(14))
            .sortedWith(SeriesSortComparator(3))
            .distinctBy(SeriesItemKeyMapper(15))
            .map(SeriesItemKeyMapper(16))
            .take(18)
            .toList()
        val favorites = ListMerger.merge(
            current = if (favouriteIds.isEmpty()) {
                // With no ids, the repository is not queried at all.
                emptyList()
            } else {
                // first() takes one snapshot instead of keeping a subscription, so later library
                // changes appear only when the outer flow emits again.
                viewModel.libraryRepository.observeSeries(favouriteIds).first().let { series ->
                    viewModel.combineSeries(
                        seriesList = series,
                        providerIds = favouriteIds
                    )
                }
            },
            existingIds = existingIds,
            keySelector = Series::id,
            validation = MappingFunction2(17)
        )
        val continueWatching = ListMerger.merge(
            current = if (continueWatchingIds.isEmpty()) {
                emptyList()
            } else {
                viewModel.libraryRepository.observeSeries(continueWatchingIds).first().let { series ->
                    viewModel.combineSeries(
                        seriesList = series,
                        providerIds = continueWatchingIds
                    )
                }
            },
            existingIds = existingIds,
            keySelector = Series::id,
            validation = MappingFunction2(18)
        )

        // All four rows are replaced in one atomic update. filterValues drops empty rows, so
        // consumers must handle missing keys in multiViews.
        viewModel.uiState.update { current ->
            current.copy(
                multiViews = mapOf(
                    MultiViewState2.FAVORITES to favorites,
                    MultiViewState2.CONTINUE to continueWatching,
                    MultiViewState2.TOP_RATED to ListMerger.merge(
                        current = lensDependencies.topRated,
                        existingIds = existingIds,
                        keySelector = Series::id,
                        validation = MappingFunction2(15)
                    ),
                    MultiViewState2.FRESH to ListMerger.merge(
                        current = lensDependencies.fresh,
                        existingIds = existingIds,
                        keySelector = Series::id,
                        validation = MappingFunction2(16)
                    )
                ).filterValues { it.isNotEmpty() }
            )
        }
    }
}
