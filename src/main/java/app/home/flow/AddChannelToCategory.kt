package app.home.flow

import app.library.browse.FavoritesRepositoryImpl
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType

/**
 * Custom categories are stored as favorite groups under the negated category id; removeCategory
 * deletes with the same negated id.
 */
suspend fun addChannelToCategory(
    category: Category, viewModel: HomeViewModel, channel: Channel
) {
    (viewModel.favoritesRepository as FavoritesRepositoryImpl).addFavorite(
        channel.providerId,
        channel.id,
        ContentType.LIVE,
        -category.id
    )
    viewModel.reloadHome()
    viewModel.setUiState { state -> state.copy(notice = "Added ${channel.name} to ${category.name}") }
}
