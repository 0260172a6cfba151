package app.coroutine.flows

import app.home.flow.HomeUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * One slice of the home's state as HomeRefreshLambda follows it, told by [kind]: 2 the channel list's sort order,
 * 3 its hidden channel ids (the two settings the home's channel layout is built with); another kind the whole state.
 */
class StateSliceFlow(private val state: Flow<HomeUiState>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        state.map { value ->
            when (kind) {
                2 -> value.channelSortOrder
                3 -> value.hiddenChannelIds
                else -> value
            }
        }.collect(collector)
    }
}
