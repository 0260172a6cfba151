package multiview

import com.bririro.app.ui.screens.multiview.MultiViewViewModel

/**
 * Keeps the selected slot in sync with `searchHistoryDao`.
 */
internal suspend fun observeConnectionLimit(viewModel: MultiViewViewModel) {
    // Each emitted value must be an Int and replaces the selected slot directly, with no range
    // check.
    viewModel.settingsRepository.searchHistoryDao.collect(MultiViewUpdater(viewModel, 3))
}
