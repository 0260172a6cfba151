/*
 * Collects the preferences' searchHistoryDao flow into a RecordingStatusCollector with mode 0.
 */
package app.search

import com.bririro.app.ui.screens.search.SearchViewModel

class SearchRefreshJob(val viewModel: SearchViewModel) {
    suspend operator fun invoke() {
        viewModel.preferences.searchHistoryDao.collect(RecordingStatusCollector(viewModel, 0))
    }
}
