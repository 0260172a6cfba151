/*
 * Applies the stored startup route each time its value changes.
 */
package app.home.flow

import app.startup.StartupRoute
import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ObserveUpdates(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        // distinctUntilChanged skips equal consecutive routes; collectLatest cancels an unfinished
        // applyStartupRoute when a newer route arrives.
        viewModel.preferencesRepository.startupRoute
            .map { StartupRoute.fromValue(it) }
            .distinctUntilChanged()
            .collectLatest { route -> viewModel.applyStartupRoute(route) }
    }
}
