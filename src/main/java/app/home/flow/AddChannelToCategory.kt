/*
 * Adds a live channel as a favorite under a user category, reloads the home screen and then posts
 * a notice. The wrapper class exposes the same work as a suspend lambda.
 */
package app.home.flow

import app.library.browse.FavoritesRepositoryImpl
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType

/**
 * The group id passed is the negated category id. removeCategory deletes with the same negation,
 * so both must change together.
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
    // reloadHome starts only after addFavorite has returned.
    viewModel.reloadHome()
    // This notice is a literal string, while the other flows use appString lookups.
    viewModel.setUiState { state -> state.copy(notice = "Added ${channel.name} to ${category.name}") }
}

/** [addChannelToCategory] as the coroutine block the group picker's click launches (CategoryClickHandler, mode 0). */
class AddChannelToCategory(
    private val category: Category,
    private val viewModel: HomeViewModel,
    private val channel: Channel,
    @Suppress("UNUSED_PARAMETER") scanStep: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = addChannelToCategory(category, viewModel, channel)
}
