/*
 * Wraps a collector so that each emitted value, cast to a list, reaches the delegate as a new list
 * ordered by the sort order's comparator.
 */
package app.library.browse

import kotlinx.coroutines.flow.FlowCollector

class ListTransformCollector(
    private val delegate: FlowCollector<Any?>,
    private val sortOrder: ListSortOrder,
    private val mode: Int,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (mode) {
            0 -> {
                // A value that is not a list fails this cast with a ClassCastException.
                val list = value as List<Any>
                delegate.emit(list.sortedWith(sortOrder.comparator))
            }
            else -> {
                val list = value as List<Any>
                delegate.emit(list.sortedWith(sortOrder.comparator))
            }
        }
    }
}
