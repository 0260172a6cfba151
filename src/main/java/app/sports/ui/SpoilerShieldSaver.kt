/*
 * Writes the shield's enabled flag to the repository through the view model's store, using
 * setVolumePreferences.
 */
package app.sports.ui

import com.bririro.app.ui.screens.sports.SpoilerShieldViewModel

suspend fun saveSpoilerShield(viewModel: SpoilerShieldViewModel, enabled: Boolean) {
    val store = viewModel.store
    store.preferences.setVolumePreferences(enabled)
}
