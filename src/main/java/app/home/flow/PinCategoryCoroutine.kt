/*
 * Saves a category's pinned flag for live content, reloads categories and posts a pinned or
 * unpinned status message naming the category.
 */
package app.home.flow

import com.bririro.app.R
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class PinCategoryCoroutine(private val viewModel: HomeViewModel, private val profileId: Long, private val category: Category, private val pinned: Boolean) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The write completes before refreshCategories is called, and the status text is set last.
        viewModel.preferencesRepository.setCategoryPinned(profileId, ContentType.LIVE, category.id, pinned)
        viewModel.refreshCategories()
        viewModel.uiState.update { current ->
            current.copy(statusText = viewModel.context.getString(if (pinned) R.string.home_category_pinned_status else R.string.home_category_unpinned_status, category.name))
        }
    }
}
