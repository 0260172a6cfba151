/*
 * Emits into the receiving collector every value of the channel flow for the channel id, category
 * id, query and limit, enriched for that channel id, suspending until that flow completes.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.programPositionSaver(viewModel: HomeViewModel, channelId: Long, category: Category, categoryQuery: String, limit: Int) {
    val repository = viewModel.channelRepository
    emitAll(
        repository.enrichChannels(
            repository.observeChannels(channelId, category.id, categoryQuery, limit),
            channelId,
        )
    )
}
