/*
 * Collects the recordings flow, which must be a RecordingManager, into a RecordingStatusCollector
 * built with mode 1.
 */
package app.search

import app.recording.RecordingManager
import com.bririro.app.ui.screens.search.SearchViewModel

class SearchHistoryCollector(val viewModel: SearchViewModel) {
    suspend operator fun invoke() {
        (viewModel.recordings as RecordingManager).observe().collect(RecordingStatusCollector(viewModel, 1))
    }
}
