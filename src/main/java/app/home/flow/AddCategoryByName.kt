/*
 * Validates a new category name and creates it, reporting the outcome as a notice in the home UI
 * state. A name that is blank, or that matches an existing name case-insensitively, stops before
 * the repository is called.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel

suspend fun addCategoryByName(viewModel: HomeViewModel, rawName: String) {
    val trimmed = rawName.trim()
    if (trimmed.isBlank()) {
        viewModel.setUiState {
            it.copy(
                notice = viewModel.appString(StringResKey.NoticeCategoryNameEmpty)
            )
        }
        return
    }
    val categoryNames = viewModel.uiState.value.categoryNames
    // "news" is rejected when "News" exists.
    if (categoryNames.any { it.equals(trimmed, ignoreCase = true) }) {
        viewModel.setUiState {
            it.copy(
                notice = viewModel.appString(StringResKey.NoticeCategoryAlreadyExists, trimmed)
            )
        }
        return
    }
    val created = viewModel.categoryRepository.createCategory(trimmed)
    // A false result posts no notice.
    if (created) {
        viewModel.setUiState {
            it.copy(
                notice = viewModel.appString(StringResKey.NoticeCategoryCreated, trimmed)
            )
        }
    }
}
