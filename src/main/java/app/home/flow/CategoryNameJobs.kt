package app.home.flow

import app.library.browse.FavoritesRepositoryImpl
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** The add-category dialog's save (CategoryNameHandler, 0): [addCategoryByName] with the checked name. */
class ChannelNameCheck(
    private val viewModel: HomeViewModel,
    private val result: String,
    @Suppress("UNUSED_PARAMETER") retryCount: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(addCategoryError = null) }
        addCategoryByName(viewModel, result)
    }
}

/**
 * The rename dialog's save (CategoryNameHandler, 1): a custom category is the favourite group under
 * its negated id (as addChannelToCategory and removeCategory use it); the rename dialog closes.
 */
class RenameCategory(
    private val viewModel: HomeViewModel,
    private val channel: Category,
    private val category: String,
    @Suppress("UNUSED_PARAMETER") onChannelSelected: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.favoritesRepository as FavoritesRepositoryImpl).renameGroup(-channel.id, category)
        viewModel.uiState.update {
            it.copy(renameCategoryError = null, showRenameCategoryDialog = false, categoryToRename = null)
        }
        viewModel.refreshCategories()
    }
}
