/*
 * Flips a category's user lock through the category repository and reports the outcome as a
 * message in the home UI state. The target lock value is the opposite of the flag on the given
 * Category, and the message is written with a compare-and-set loop.
 */
package app.home.flow

import app.library.browse.CategoryRepositoryImpl
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class CategoryLockToggle(
    private val categoryId: Long,
    private val viewModel: HomeViewModel,
    private val category: Category,
) : suspend (CoroutineScope) -> Unit {
    @Override
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Example: a category with isUserProtected true gives toLock false, so on success the
        // message reads "Unlocked 'name'".
        val toLock = !category.isUserProtected
        val result =
            (viewModel.categoryRepository as CategoryRepositoryImpl)
                .setCategoryLocked(categoryId, category.id, category.type, toLock)
        val mutableStateFlow = viewModel.mutableUiState
        when (result) {
            is Result.Error -> update(mutableStateFlow, "Failed to update category lock")
            // Loading leaves the UI state untouched.
            Result.Loading -> {}
            is Result.Success -> {
                val prefix = if (toLock) "Locked '" else "Unlocked '"
                update(mutableStateFlow, "$prefix${category.name}'")
            }
        }
    }

    private fun update(
        t: MutableStateFlow<HomeUiState>,
        message: String,
    ) {
        // Retries until no other writer changed the state between the read and the write, so
        // concurrent changes to other fields are not lost.
        var old: HomeUiState
        do {
            old = t.value
        } while (!t.compareAndSet(old, old.copy(message = message)))
    }
}
