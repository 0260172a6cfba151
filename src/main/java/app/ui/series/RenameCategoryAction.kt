/*
 * Renames a group that appears in the list as a category, then reports the new name and closes the
 * rename dialog.
 */
package app.ui.series

import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.domain.model.Category

class RenameCategoryAction(
    val viewModel: SeriesViewModel,
    val category: Category,
    val newName: String
) {
    suspend fun invoke() {
        // Virtual groups are exposed as categories with negated ids
        val groupId = -category.id
        // A category with id -7 renames group 7.
        viewModel.favoritesRepository.renameGroup(groupId, newName)
        // Retries until compare-and-set succeeds, clearing the dialog, the pending group and the
        // error together.
        while (true) {
            val current = viewModel.uiState.value
            if (viewModel.uiState.compareAndSet(current, current.copy(
                    message = "Renamed group to $newName",
                    showRenameGroupDialog = false,
                    groupPendingRename = null,
                    renameGroupError = null
                ))
            ) break
        }
    }
}
