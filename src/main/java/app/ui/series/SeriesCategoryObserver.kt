/*
 * Collects preferences into a SeriesStateUpdater until the flow completes or the caller is
 * cancelled.
 */
package app.ui.series

import com.bririro.app.ui.screens.series.SeriesViewModel

internal class SeriesCategoryObserver(
    private val viewModel: SeriesViewModel,
) {
    suspend operator fun invoke() {
        viewModel.preferencesRepository.preferences.collect(SeriesStateUpdater(viewModel, 0))
    }
}
