/*
 * Loads a category's channels and publishes them in one UI state update, opening the category
 * options for that category.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category

import kotlinx.coroutines.flow.update

suspend fun HomeViewModel.loadCategoryChannels(category: Category) {
    val channels = loadChannels(category)
    _uiState.update {
        it.copy(
            categoryChannels = channels,
            showCategoryOptions = true,
            categoryOptionsTarget = category,
        )
    }
}
