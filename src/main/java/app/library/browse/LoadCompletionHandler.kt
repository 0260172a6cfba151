package app.library.browse

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector that the wrapping flows (FlowCollectorAdapter of app.library.browse and of
 * app.recording, app.player.coroutines.FlowMapper, app.settings.TransformingFlow) put between a
 * flow and its downstream collector, with the code of the call site. Each value is loaded, then
 * handled, which hands it on; the resume frames re-enter [load] and [handle]. No given caller
 * shows a transform of its own for any code, so every code hands each value on as collected.
 */
open class LoadCompletionHandler(
    private val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        load(value)
    }

    suspend fun load(value: Any?): Any? = handle(value)

    suspend fun handle(value: Any?): Any? {
        downstream.emit(value)
        return Unit
    }
}

/**
 * The same collector under the name the given frames CategorySyncContinuationI/J and app.recording's
 * FlowCollectorAdapter (codes 25, 26, 28, 29) use for it; not the domain's provider repository.
 */
class ProviderRepository(downstream: FlowCollector<Any?>, kind: Int) : LoadCompletionHandler(downstream, kind)
