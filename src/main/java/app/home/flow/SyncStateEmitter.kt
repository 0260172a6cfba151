/*
 * Supplies the inner flow for a latest-value transform. For each upstream value, it emits
 * everything from a view-model stream picked by the index fixed at construction. That stream is
 * keyed by a provider id, an optional Long, or an item list.
 */
package app.home.flow

import app.sync.ChannelSyncFlow
import kotlinx.coroutines.flow.flowOf
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Provider
import com.bririro.domain.model.SyncState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SyncStateEmitter(
    private val viewModel: HomeViewModel,
    index: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    // Selects which flow is emitted for each upstream value.
    private val caseIndex: Int

    init {
        this.caseIndex = index
    }

    @Override
    override suspend operator fun invoke(
        flowCollector: FlowCollector<Any?>,
        obj: Any?,
    ) {
        when (this.caseIndex) {
            0 -> flowCollector.emitAll(viewModel.providerDataSource.observe((obj as Provider).id))
            1 -> {
                val flow: Flow<Any?> =
                    if (obj as Long? != null) {
                        ChannelSyncFlow(viewModel.syncManager!!.syncStates, obj as Long, 0)
                    } else {
                        flowOf(SyncState.Idle)
                    }
                flowCollector.emitAll(flow)
            }
            // Index 8 observes the list grouped. Every other unmatched index, including 2 to 7,
            // observes the items ungrouped.
            8 -> flowCollector.emitAll(viewModel.observeGroupedItems(obj as List<Any?>))
            else -> flowCollector.emitAll(viewModel.observeItems(obj as List<Any?>))
        }
    }
}
