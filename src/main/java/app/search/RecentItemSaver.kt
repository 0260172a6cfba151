/*
 * Invoking it calls the preferences' setCategoryHidden with the provider, content type and itemId,
 * always passing true.
 */
package app.search

import com.bririro.app.ui.screens.search.SearchViewModel
import com.bririro.domain.model.ContentType

class RecentItemSaver(
    val viewModel: SearchViewModel,
    val providerId: Long,
    val contentType: ContentType,
    val itemId: Long,
) {
    suspend operator fun invoke() {
        viewModel.preferences.setCategoryHidden(providerId, contentType, itemId, true)
    }
}
