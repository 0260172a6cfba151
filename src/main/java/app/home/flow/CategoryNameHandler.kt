/*
 * Validates a category name and either writes an error into the view model's UI state or launches
 * the follow-up block. Mode 0 checks a new name, mode 1 checks a rename of the selected category,
 * and any other mode returns NodeScopeEffect(6, viewModel) instead of Unit. Checks run in order:
 * blank after trimming, the reserved name Favorites, then a case-insensitive clash with an
 * existing category. Only the first failure is reported.
 */
package app.home.flow

import androidx.lifecycle.viewModelScope
import com.bririro.app.R
import com.bririro.app.ui.screens.home.HomeViewModel
import app.home.flow.NodeScopeEffect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CategoryNameHandler(
    private val viewModel: HomeViewModel,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        // This snapshot is read once, and the duplicate checks below run against it.
        val currentState = viewModel.uiState.value

        return when (mode) {
            0 -> {
                // ADD CATEGORY FLOW
                val name = param as String
                val cleanName = name.trim()
                if (cleanName.isEmpty()) {
                    // update applies the copy atomically to whatever state is current at that
                    // moment.
                    viewModel.uiState.update { it.copy(addCategoryError = viewModel.context.getString(R.string.error_name_required)) }
                } else if (cleanName.equals("Favorites", ignoreCase = true)) {
                    viewModel.uiState.update { it.copy(addCategoryError = viewModel.context.getString(R.string.error_reserved_group_name)) }
                } else if (currentState.categories.any { cleanName.equals(it.name, ignoreCase = true) }) {
                    viewModel.uiState.update { it.copy(addCategoryError = viewModel.context.getString(R.string.category_duplicate_name, cleanName)) }
                } else {
                    viewModel.viewModelScope.launch(
                        block = ChannelNameCheck(viewModel = viewModel, result = cleanName, retryCount = null)
                    )
                }
                Unit
            }
            1 -> {
                // RENAME CATEGORY FLOW
                val name = param as String
                // With no category selected, the call returns Unit without validating or setting
                // any error.
                val catId = currentState.selectedCategory ?: return Unit
                val cleanName = name.trim()
                
                if (cleanName.isEmpty()) {
                    viewModel.uiState.update { it.copy(renameCategoryError = viewModel.context.getString(R.string.error_name_required)) }
                } else if (cleanName.equals("Favorites", ignoreCase = true)) {
                    viewModel.uiState.update { it.copy(renameCategoryError = viewModel.context.getString(R.string.error_reserved_group_name)) }
                } else if (currentState.categories.any { it.id != catId.id && cleanName.equals(it.name, ignoreCase = true) }) {
                    viewModel.uiState.update { it.copy(renameCategoryError = viewModel.context.getString(R.string.category_duplicate_name, cleanName)) }
                } else {
                    // The selected category is passed as the channel argument and the cleaned name
                    // as category.
                    viewModel.viewModelScope.launch(
                        block = RenameCategory(viewModel = viewModel, channel = catId, category = cleanName, onChannelSelected = null)
                    )
                }
                Unit
            }
            else -> NodeScopeEffect(6, viewModel)
        }
    }
}
