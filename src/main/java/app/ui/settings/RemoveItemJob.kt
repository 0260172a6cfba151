/*
 * Asks the view model's repository to remove the item at itemIndex and sets no UI message.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

suspend fun removeItem(viewModel: SettingsViewModel, itemIndex: Int) {
    viewModel.repository.removeItem(itemIndex)
}
