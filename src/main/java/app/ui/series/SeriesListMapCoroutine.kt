/*
 * Casts the view model's series repository to SeriesRepository and returns the first value emitted
 * by observeSeries for the list.
 */
package app.ui.series

import app.library.browse.SeriesRepository
import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.domain.model.Series
import kotlinx.coroutines.flow.first

suspend fun seriesListMap(
    series: List<Series>,
    viewModel: SeriesViewModel
) = (viewModel.seriesRepository as SeriesRepository).observeSeries(series).first()
