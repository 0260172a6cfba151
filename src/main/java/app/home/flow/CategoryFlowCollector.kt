/*
 * Watches the home-layout setting and turns each value into a layout preference. Only real changes
 * reach the view model, and a newer preference cancels an apply that is still running.
 */
package app.home.flow

import app.model.HomeLayoutPreference
import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class CategoryFlowCollector(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        viewModel.settings.homeLayoutSetting
            .map { HomeLayoutPreference.fromSetting(it) }
            .distinctUntilChanged()
            .collectLatest { preference ->
                viewModel.applyHomeLayoutPreference(preference)
            }
    }
}
