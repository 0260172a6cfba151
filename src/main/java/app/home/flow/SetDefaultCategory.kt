package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category

import kotlinx.coroutines.flow.update

/**
 * The id is saved before the confirmation message is set, so the message appears only after the
 * save returns.
 */
suspend fun HomeViewModel.setDefaultCategory(category: Category) {
    settingsRepository.setDefaultCategoryId(category.id)
    _uiState.update {
        it.copy(message = "Set '${category.name}' as default")
    }
}
