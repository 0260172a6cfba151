/*
 * Runs a WatchedStateAction for each watched preference value, cancelling the previous run when a
 * newer value arrives; collect suspends until the flow ends.
 */
package app.ui.series

import com.bririro.app.ui.screens.series.SeriesViewModel
import kotlinx.coroutines.flow.collectLatest

class SeriesWatchedCollector(
    private val viewModel: SeriesViewModel,
) {
    suspend fun collect() {
        val watchedPreference = viewModel.preferences.watchedPreference
        watchedPreference.collectLatest(WatchedStateAction(viewModel, null))
    }
}
