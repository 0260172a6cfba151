/*
 * Calls PlaybackSeekController.addFavorite with SERIES type, then marks the selected series as
 * favorite in the UI state.
 */
package app.ui.series

import app.playback.PlaybackSeekController
import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Series
import kotlinx.coroutines.flow.update

/**
 * Internal Coroutine for series state updates.
 */
suspend fun seriesStateUpdate(
    series: Series,
    viewModel: SeriesViewModel
) {
    PlaybackSeekController.addFavorite(
        providerId = series.providerId,
        id = series.id,
        type = ContentType.SERIES,
        isRecursive = true,
        repository = viewModel.repository
    )
    // Runs only after addFavorite returns, so the state is not updated if that call throws.
    viewModel._uiState.update { it.copy(selectedSeries = series.copy(isFavorite = true)) }
}
