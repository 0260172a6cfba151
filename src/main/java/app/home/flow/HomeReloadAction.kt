/*
 * Clears the stored reload flag in the view model's settings store.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel

class HomeReloadAction(
    private val viewModel: HomeViewModel,
) {
    suspend fun run() {
        viewModel.settingsStore.setReloadFlag(false)
    }
}
