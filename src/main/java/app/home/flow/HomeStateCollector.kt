package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class HomeStateCollector(private val viewModel: HomeViewModel) {
    suspend fun run() {
        // distinctUntilChanged skips repeated equal states, and collectLatest cancels an
        // unfinished apply when a newer state arrives.
        viewModel.preferences.changes
            .distinctUntilChanged()
            .collectLatest { state -> applyState(viewModel, state) }
    }
}

private fun applyState(viewModel: HomeViewModel, value: Any?) {
}
