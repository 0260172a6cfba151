package app.ui.series

import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.domain.model.Series
import kotlinx.coroutines.CoroutineScope

/**
 * A series card's open (the given app.player.coroutines.PlayerViewModelFunction, selector 14): the series' page through
 * the screen's navigation (SeriesViewModel.navigation), as the picked series opens (PlayerActionFunction kind 18).
 */
class SeriesDetailLoader(
    private val series: Series,
    private val viewModel: SeriesViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigation?.invoke(series)
    }
}
