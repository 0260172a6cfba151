package app.sports.ui

import com.bririro.app.ui.screens.sports.SportsViewModel
import kotlinx.coroutines.delay

// Apply a sports tab selection after a short dwell.
private suspend fun delayedSelection(viewModel: SportsViewModel, selection: SportsTab) {
    // A newer selection that cancels this coroutine within 350 ms prevents this one from applying.
    delay(350L)
    viewModel.selectTab(selection)
}
