/*
 * Reads series for the given items once: suspends for the repository flow's first emission, then
 * stops collecting.
 */
package app.ui.series

import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.domain.model.Series
import kotlinx.coroutines.flow.first

internal class SeriesCategoryLoader(
    private val viewModel: SeriesViewModel,
) {
    suspend operator fun invoke(items: List<Series>) =
        viewModel.seriesRepository.getSeries(items).first()
}
