/*
 * Click handler for one category row. Kind 0 flips the row's pending lock in the view model's
 * lockedCategories map, and adult categories are skipped. Any other kind launches ActionAdapter on
 * the view model's scope.
 */
package parentalcontrol

import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.settings.parental.ParentalControlGroupViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Toggles the pending protection of a category row, or launches the row's coroutine action.
 */
class CategoryProtectionAction(
    private val kind: Int,
    private val viewModel: ParentalControlGroupViewModel,
    private val item: CategoryListState
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val category = item.category
                if (!category.isAdult()) {
                    val storageKey = category.protectionKey()
                    val defaultProtected = category.isUserProtected()
                    // A row with no pending entry falls back to its saved protection.
                    val currentlyLocked = viewModel.lockedCategories.value[storageKey] ?: defaultProtected
                    val newLocked = !currentlyLocked
                    viewModel.lockedCategories.update { current ->
                        when (newLocked) {
                            // Only differences from the saved state are stored: with default
                            // false, the first toggle stores true and the second removes the key.
                            defaultProtected -> current - storageKey
                            else -> current + (storageKey to newLocked)
                        }
                    }
                }
            }
            else -> viewModel.viewModelScope.launch { ActionAdapter(viewModel, item) }
        }
    }
}
