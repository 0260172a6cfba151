/*
 * Hides a live category for a provider, repairs the home selection if needed, and posts a message
 * in the UI state.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

suspend fun selectCategoryCoroutine(
    providerId: Long,
    viewModel: HomeViewModel,
    category: Category
) {
    // The hidden flag is saved before the selection is read.
    viewModel.settingsRepository.setCategoryHidden(providerId, ContentType.LIVE, category.id, true)
    val flow: MutableStateFlow<HomeUiState> = viewModel.uiState
    // If a different category is selected, it is left unchanged.
    val selected = flow.value.selectedCategory
    if (selected != null && selected.id == category.id) {
        // The hidden category was selected: move to the first other category, if any.
        val next = flow.value.categories.firstOrNull { it.id != category.id }
        if (next != null) {
            viewModel.selectCategory(next)
        } else {
            viewModel.clearSelectedCategory()
        }
    } else if (selected == null) {
        // Clears the selection state when nothing was selected.
        viewModel.clearSelectedCategory()
    }
    // update copies the state as it is at that moment, so only userMessage changes here.
    flow.update { it.copy(userMessage = "Hidden category '${category.name}'") }
}
