package app.player.coroutines

import kotlinx.coroutines.flow.FlowCollector

class FlattenedListEmitter(private val limit: Int, private val downstream: FlowCollector<List<Any>>) : FlowCollector<List<Any>> {
    /** FlowSourceAdapter's form (kind 1): the downstream collector, then the limit, then R8's class kind. */
    constructor(downstream: FlowCollector<List<Any>>, limit: Int, kind: Int) : this(limit, downstream)

    // Emits at most [limit] selected items of each incoming list.
    override suspend fun emit(value: List<Any>) {
        // Sorting comes before exclusion and the limit, so each emitted list holds at most [limit]
        // items in sorted order. An empty input gives an empty list.
        val result = value.asSequence()
            .filter(ListSelectors.sourceFilter)
            .sortedWith(ItemOrder(15))
            .distinctBy(ListSelectors.excludeFilter)
            .map(ListSelectors.itemMapper)
            .take(limit)
            .toList()
        downstream.emit(result)
    }
}
