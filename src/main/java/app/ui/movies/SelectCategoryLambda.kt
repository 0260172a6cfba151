/*
 * Hides one movie category for the active provider and refreshes the screen. It reads the current
 * provider once and marks the category hidden in content settings. It then closes the category if
 * its name matches the selected one, or else reloads the list, and finally posts an info message
 * to the state.
 */
package app.ui.movies

import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.ContentType
import com.bririro.domain.repository.ProviderRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal class SelectCategoryLambda(
    private val viewModel: MoviesViewModel,
        private val category: com.bririro.domain.model.Category
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(viewModel: MoviesViewModel, category: com.bririro.domain.model.Category, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, category)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend fun invoke() {
        // first() takes only the current value. When there is no active provider, the method
        // returns before anything changes, so no message is shown.
        val provider = (viewModel.providerRepository as ProviderRepository).observeActiveProvider().first()
            ?: return
        viewModel.contentSettingsRepository.setCategoryHidden(
            providerId = provider.id,
            contentType = ContentType.MOVIE,
            categoryId = category.id,
            hidden = true,
        )
        // Leave the category if it was the open one, otherwise just reload the list
        if (viewModel.state.value.selectedCategoryName == category.name) {
            viewModel.selectCategory(null)
        } else {
            viewModel.refreshCategories()
        }
        // The message is set after the settings write and the reload call, so it is only posted
        // once both have run.
        viewModel.state.update {
            it.copy(infoMessage = "Hidden category ${category.name}")
        }
    }
}
