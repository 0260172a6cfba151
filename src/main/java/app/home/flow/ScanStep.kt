package app.home.flow

import app.library.browse.FavoritesRepositoryImpl
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.CoroutineScope

/**
 * The group picker's other click (CategoryClickHandler, mode 1): [channel] leaves the custom
 * category [category], the favourite group under the negated category id that addChannelToCategory fills.
 */
class ScanStep(
    private val category: Category,
    private val viewModel: HomeViewModel,
    private val channel: Channel,
    @Suppress("UNUSED_PARAMETER") scanStep: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.favoritesRepository as FavoritesRepositoryImpl).removeFavorite(channel.providerId, channel.id, ContentType.LIVE, -category.id)
        viewModel.reloadHome()
        viewModel.setUiState { state -> state.copy(notice = "Removed ${channel.name} from ${category.name}") }
    }
}
