/*
 * Saves a user's channel ordering as the order of the matching favorites, either the global list
 * or one group's, and reports success or failure through the UI state message. The class wraps the
 * same call as a suspend lambda that takes a coroutine scope and ignores its continuation
 * argument.
 */
package app.home.flow

import app.library.browse.FavoritesRepositoryImpl
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun saveChannelOrder(category: Category, viewModel: HomeViewModel, channels: List<Channel>) {
    try {
        // Category -999 uses the global favorites list; other categories map to a negated group id
        val groupId = if (category.id == -999L) null else -category.id
        // Takes one snapshot of the favorites instead of keeping the flow collected.
        val currentFavorites = (if (groupId == null) viewModel.observeFavorites(viewModel.favoritesSource()) else (viewModel.favoriteRepository as FavoritesRepositoryImpl).observeFavoritesByGroup(groupId)).first()
        val favoriteByChannelId = currentFavorites.associateBy { it.contentId }
        // Order follows the channel list, and channels without a favorite are dropped, so channels
        // [5, 7, 9] with favorites for 9 and 5 are saved as [5, 9].
        val orderedFavorites = channels.mapNotNull { channel -> favoriteByChannelId[channel.id] }
        (viewModel.favoriteRepository as FavoritesRepositoryImpl).reorderFavorites(orderedFavorites)
        viewModel.uiState.update { it.copy(userMessage = "Channel order saved") }
    } catch (e: Exception) {
        viewModel.uiState.update { it.copy(userMessage = "Failed to save channel order") }
    }
}

/** [saveChannelOrder] as the coroutine block the reorder's save launches (HomeActions, 6). */
class SaveChannelOrder(
    private val category: Category,
    private val viewModel: HomeViewModel,
    private val channels: List<Channel>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = saveChannelOrder(category, viewModel, channels)
}
