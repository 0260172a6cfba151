/*
 * Mirrors the hidden category names setting into the UI state. On each new set, the pending hidden
 * name is kept only if it still appears, ignoring case. Otherwise the selected category name is
 * used if it is hidden with an exact match, or null.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class CollectCategoryNamesJob(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        viewModel.settings.categoryNames.collectLatest { hidden ->
            viewModel.uiState.update { state ->
                state.copy(
                    hiddenCategoryNames = hidden,
                    pendingHiddenCategoryName = state.pendingHiddenCategoryName
                        ?.takeIf { pending -> hidden.any { it.equals(pending, ignoreCase = true) } }
                        ?: hidden.firstOrNull { it == state.selectedCategoryName },
                )
            }
        }
    }
}
