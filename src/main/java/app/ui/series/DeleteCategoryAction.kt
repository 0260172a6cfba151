package app.ui.series

import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.domain.model.Category

class DeleteCategoryAction(
    val viewModel: SeriesViewModel,
    val category: Category
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the compiled callers launch (their continuation is the coroutine's own). */
    constructor(viewModel: SeriesViewModel, category: Category, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, category)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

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
