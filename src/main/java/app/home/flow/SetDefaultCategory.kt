/*
 * Saves a category as the default and confirms it with a UI message. The class wraps that call as
 * a suspend block taking a coroutine scope, ready to launch.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category

import kotlinx.coroutines.flow.update

suspend fun HomeViewModel.setDefaultCategory(category: Category) {
    settingsRepository.setDefaultCategoryId(category.id)
    // The message is set only after the save returns, so a throwing save shows no confirmation.
    _uiState.update {
        it.copy(message = "Set '${category.name}' as default")
    }
}

/** [setDefaultCategory] as the coroutine block the category menu launches (HomeActionCallback, 0). */
class SetDefaultCategory(
    private val viewModel: HomeViewModel,
    private val category: Category,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.setDefaultCategory(category)
}
