/*
 * Hands each startup refresh preference value to an ErrorMatcher; collectLatest cancels the
 * previous handler run when a newer value arrives.
 */
package app.ui.series

import com.bririro.app.ui.screens.series.SeriesViewModel
import kotlinx.coroutines.flow.collectLatest

class SeriesSettingsCollector(
    private val viewModel: SeriesViewModel,
) {
    suspend fun collect() {
        val startupRefreshPreference = viewModel.preferences.startupRefreshPreference
        startupRefreshPreference.collectLatest(ErrorMatcher(viewModel, null))
    }
}
