/*
 * Marks a channel as a live favorite, refreshes the home data and posts a localized notice. The
 * wrapper class lets the same steps run as a launched suspend block.
 */
package app.home.flow

import app.library.browse.FavoritesRepositoryImpl
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType

/**
 * The last argument is null here, where addChannelToCategory passes a negated category id.
 */
suspend fun favoriteChannelAction(viewModel: HomeViewModel, channel: Channel) {
    (viewModel.favoritesRepository as FavoritesRepositoryImpl).addFavorite(
        channel.providerId,
        channel.id,
        ContentType.LIVE,
        null
    )
    viewModel.reloadHome()
    viewModel.setUiState { state -> state.copy(notice = viewModel.appString(StringResKey.NoticeFavoriteChannel, channel.name)) }
}

/** [favoriteChannelAction] as the coroutine block the channel dialog launches (ChannelActions, 0). */
class FavoriteChannelAction(
    private val viewModel: HomeViewModel,
    private val channel: Channel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = favoriteChannelAction(viewModel, channel)
}
