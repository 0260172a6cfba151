/*
 * Drives the external-ratings part of the series detail screen through the view model's mutable
 * state. It raises the loading flag, builds a lookup from the series' content type, name, release
 * date and TMDB id, then stores a ratings value and clears the flag in one state update.
 */
package app.ui.series

import com.bririro.app.ui.screens.series.SeriesDetailViewModel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.ExternalRatings
import com.bririro.domain.model.ExternalRatingsLookup
import com.bririro.domain.model.Result
import com.bririro.domain.model.Series
import kotlinx.coroutines.flow.update

class ExternalRatingsLoader(
    private val viewModel: SeriesDetailViewModel,
    private val series: Series,
) {
    suspend fun load() {
        viewModel.mutableState.update { it.copy(isLoadingExternalRatings = true) }
        // The lookup is built, but ratings are always reported as unavailable.
        ExternalRatingsLookup(ContentType.SERIES, series.name, series.releaseDate, series.tmdbId)
        val result = Result.success(ExternalRatings.unavailable())
        // Both the Success and the Error branch clear the loading flag, while a Loading result
        // returns the state unchanged, which would leave the flag set.
        viewModel.mutableState.update { current ->
            when (result) {
                is Result.Success -> current.copy(
                    isLoadingExternalRatings = false,
                    externalRatings = result.data,
                )
                is Result.Error -> current.copy(
                    isLoadingExternalRatings = false,
                    externalRatings = ExternalRatings.unavailable(),
                )
                is Result.Loading -> current
            }
        }
    }
}
