/*
 * Passes the series id, category id and SERIES type to PlaybackSeekController.addFavoriteToGroup.
 * It then stores the returned value as categorySeries in the view model's UI state.
 */
package app.ui.series

import app.playback.PlaybackSeekController
import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Series
import kotlinx.coroutines.flow.update

suspend fun categorySeriesLoad(
    series: Series,
    category: Category,
    viewModel: SeriesViewModel
) {
    val categorySeries = PlaybackSeekController.addFavoriteToGroup(
        providerId = series.providerId,
        id = series.id,
        id2 = category.id,
        type = ContentType.SERIES,
        isRecursive = true,
        repository = viewModel.repository
    )
    // MutableStateFlow.update reapplies the copy if another writer changed the state in between,
    // so other fields are not lost.
    viewModel._uiState.update {
        it.copy(
            categorySeries = categorySeries
        )
    }
}
