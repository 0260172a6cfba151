package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * The home's transformLatest step from the items shown to their favourites (HomeFlowCollector3, kind 8): the live
 * favourites of the shown channels' providers, as they change; none while no channel is shown.
 */
class FavoritesTransform(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val viewModel: HomeViewModel,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, items: Any?) {
        val providerIds = (items as List<*>).filterIsInstance<Channel>().map { it.providerId }.distinct()
        collector.emitAll(
            if (providerIds.isEmpty()) flowOf(emptyList())
            else viewModel.favoriteRepository.observeFavoritesByProviders(providerIds, ContentType.LIVE),
        )
    }
}
