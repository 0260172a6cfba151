/*
 * Handles a submitted group name. Branch 0 creates a group, and any other branch renames the
 * currently selected category. In both cases the name is trimmed and checked by
 * `validateCategoryName`. A non-null result is stored in `_uiState` as the create or rename error,
 * and nothing is launched. Otherwise the action is launched in the view model's scope.
 */
package app.ui.movies

import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.movies.MoviesViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MovieSearchHandler(
    private val viewModel: MoviesViewModel,
    private val branch: Int,
) : (String) -> Unit {
    override fun invoke(name: String) {
        when (branch) {
            0 -> {
                val normalizedName = name.trim()
                // Null is passed as the category to exclude. The rename path instead passes the
                // selected group's own id.
                val validationError = viewModel.validateCategoryName(null, normalizedName)
                if (validationError != null) {
                    viewModel._uiState.update { it.copy(createGroupError = validationError) }
                } else {
                    viewModel.viewModelScope.launch {
                        CreateGroupAction(
                            viewModel = viewModel,
                            normalizedName = normalizedName,
                        )
                    }
                }
            }

            else -> {
                // With no selected category the rename is dropped silently: no error is set and
                // nothing is launched.
                val group = viewModel._uiState.value.selectedCategory
                    ?: return
                val normalizedName = name.trim()
                val validationError = viewModel.validateCategoryName(
                    excludeCategoryId = group.id,
                    name = normalizedName,
                )
                if (validationError != null) {
                    viewModel._uiState.update { it.copy(renameGroupError = validationError) }
                } else {
                    viewModel.viewModelScope.launch {
                        RenameGroupAction(
                            viewModel = viewModel,
                            group = group,
                            normalizedName = normalizedName,
                        )
                    }
                }
            }
        }
    }
}
