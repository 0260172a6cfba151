/*
 * Chooses one of two loaders for a content item based on the adult quick filter flag and runs it
 * for the active provider, passing the view model's favorites.
 */
package app.search

import com.bririro.app.ui.screens.search.SearchViewModel
import com.bririro.domain.model.ContentType
import app.futures.fetchItemsByType
import app.futures.queryContentByType

class LoadSearchResultsJob(
    private val viewModel: SearchViewModel,
    private val adultQuickFilterEnabled: Boolean,
    private val contentId: Long,
    private val contentType: ContentType,
) {
    suspend operator fun invoke() {
        // Nothing to do while no provider is active.
        val pid = viewModel.providerId.value ?: return
        // The flag only selects the loader, and both loaders get the same four arguments.
        if (adultQuickFilterEnabled) {
            queryContentByType(viewModel.favorites, pid, contentId, contentType)
        } else {
            fetchItemsByType(viewModel.favorites, pid, contentId, contentType)
        }
    }
}
