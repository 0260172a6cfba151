/*
 * Deletes a user category's group, addressed by the negated category id as in
 * addChannelToCategory, then posts a localized removal notice.
 */
package app.home.flow

import app.library.browse.FavoritesRepositoryImpl
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category

suspend fun removeCategory(viewModel: HomeViewModel, category: Category) {
    (viewModel.favoritesRepository as FavoritesRepositoryImpl).deleteGroup(-category.id)
    viewModel.setUiState { state -> state.copy(notice = viewModel.appString(StringResKey.NoticeRemovedCategory, category.name)) }
}
