/*
 * Collects home view model data in two ways. emit forwards each value to HomeFlowCollector2. run
 * passes distinct preference changes to applyState, and only the latest change is handled.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class HomeStateCollector(private val viewModel: HomeViewModel) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    /** A value collected into the home state by HomeFlowCollector2's [kind] (HomeDataLoadLambda: 6, the recent channels). */
    private var kind = 0
    constructor(viewModel: HomeViewModel, kind: Int) : this(viewModel) { this.kind = kind }
    /**
     * A new HomeFlowCollector2 is built for every value. kind stays 0 unless the two-argument
     * constructor set it.
     */
    override suspend fun emit(value: Any?) = HomeFlowCollector2(viewModel, kind).emit(value)

    suspend fun run() {
        viewModel.preferences.changes
            .distinctUntilChanged()
            .collectLatest { state -> applyState(viewModel, state) }
    }
}

private fun applyState(viewModel: HomeViewModel, value: Any?) {
}
