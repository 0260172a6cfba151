package app.library.browse

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector that the wrapping flows (FlowCollectorAdapter of app.library.browse and of
 * app.recording, app.ui.settings.FlowMapper, app.settings.TransformingFlow) put between a flow and
 * its downstream collector, with the code of the call site; the resume frames re-enter [load] and
 * [onLoading]. Code 18 (app.ui.settings.FlowMapper over the active provider, whose consumers cast
 * each value to a Provider) passes only the values that are there; no given caller shows a
 * transform for the other codes, which hand each value on as collected.
 */
class LoadingCallback(
    private val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        load(value)
    }

    suspend fun load(value: Any?): Any? {
        if (kind == 18 && value == null) return Unit
        return onLoading(value)
    }

    suspend fun onLoading(value: Any?): Any? {
        downstream.emit(value)
        return Unit
    }
}
