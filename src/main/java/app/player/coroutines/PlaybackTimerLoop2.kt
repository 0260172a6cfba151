package app.player.coroutines

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class PlaybackTimerLoop2(private val size: Int) : suspend (FlowCollector<List<Any>>, Array<List<Any>>) -> Unit {
    /** FlowSourceAdapter's combine step (kind 0: `new PlaybackTimerLoop2(limit, null)`): [size] is the limit. */
    constructor(size: Int, continuation: kotlin.coroutines.Continuation<*>?) : this(size)

    /** The latest lists of every source, as one list ([CombinedListTransform] with [size] as its limit). */
    override suspend fun invoke(collector: FlowCollector<List<Any>>, lists: Array<List<Any>>) =
        CombinedListTransform(size).transform(collector, lists)

    suspend fun run(collector: FlowCollector<SharingCommand>, timeoutMs: Long) {
        // A positive size starts sharing at once and returns without ever emitting STOP.
        if (size > 0) {
            collector.emit(SharingCommand.START)
            return
        }
        // With no subscribers, sharing continues for timeoutMs before STOP is sent; cancelling
        // during this wait sends nothing.
        delay(timeoutMs)
        collector.emit(SharingCommand.STOP)
        // This wait practically never ends, so STOP stays in effect until the coroutine is
        // cancelled.
        delay(Long.MAX_VALUE)
        collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}

class CombinedListTransform(private val limit: Int) {

    // Merges the latest lists of all sources and emits at most [limit] selected items.
    suspend fun transform(collector: FlowCollector<List<Any>>, lists: Array<List<Any>>) {
        // Sorting comes before exclusion and the limit, so the first [limit] surviving items in
        // sorted order are kept. The sort buffers the whole flattened list.
        val result = lists.asIterable().flatten()
            .asSequence()
            .filter(ListSelectors.combinedSourceFilter)
            .sortedWith(ItemOrder(16))
            .distinctBy(ListSelectors.combinedExcludeFilter)
            .map(ListSelectors.combinedItemMapper)
            .take(limit)
            .toList()
        collector.emit(result)
    }
}
