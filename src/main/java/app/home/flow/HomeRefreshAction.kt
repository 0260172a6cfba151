/*
 * Clears the stored refresh flag through the view model's settings store when run.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel

class HomeRefreshAction(
    private val viewModel: HomeViewModel,
) {
    suspend fun run() {
        viewModel.settingsStore.setRefreshFlag(false)
    }
}
