package app.ui.series

import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.domain.model.Category

class DeleteCategoryAction(
    val viewModel: SeriesViewModel,
    val category: Category
) {
    suspend fun invoke() {
        // Virtual groups are exposed as categories with negated ids
        val groupId = -category.id
        viewModel.favoritesRepository.deleteGroup(groupId)
        // Compare-and-set retry loop, so a concurrent state update made between read and write is
        // kept rather than overwritten.
        while (true) {
            val current = viewModel.uiState.value
            if (viewModel.uiState.compareAndSet(current, current.copy(
                    message = "Deleted group ${category.name}",
                    showDeleteGroupDialog = false,
                    groupPendingDelete = null
                ))
            ) break
        }
    }
}
