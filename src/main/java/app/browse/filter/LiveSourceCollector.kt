/*
 * Expands one upstream value into dashboard states, with mode choosing how the untyped value is
 * read.
 */
package app.browse.filter

import com.bririro.app.ui.screens.dashboard.DashboardViewModel
import com.bririro.domain.model.ActiveLiveSource
import com.bririro.domain.model.Provider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class LiveSourceCollector(val mode: Int, val viewModel: DashboardViewModel) {
    suspend fun collect(collector: FlowCollector<DashboardUiState>, value: Any) {
        when (mode) {
            0 -> {
                // Mode 0 expects the source and provider pair built in DashboardRefreshLambda. It
                // wraps ActiveSourceLoader in a new flow because load is an extension on a
                // collector.
                var wrapper = value as Pair<ActiveLiveSource?, Provider?>
                collector.emitAll(
                    flow<DashboardUiState> { with(ActiveSourceLoader(wrapper.first, wrapper.second, viewModel)) { load() } }
                )
            }
            else -> {
                val list = value as List<Provider>
                collector.emitAll(viewModel.buildChannelFlow(list))
            }
        }
    }
}
