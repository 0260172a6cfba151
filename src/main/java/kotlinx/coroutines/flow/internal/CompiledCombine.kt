@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The library's combine step ([combineInternal] on [collector]) in the argument order that compiled callers write
 * out (app/sync's ChainedFlow): the latest values of [flows], in an array that [arrayFactory] makes, go to
 * [transform] each time one of them emits.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <R> combineInternal(
    arrayFactory: Function0<*>,
    transform: suspend FlowCollector<R>.(Array<Any?>) -> Unit,
    collector: FlowCollector<R>,
    flows: Array<out Flow<*>>,
) = collector.combineInternal(flows as Array<out Flow<Any?>>, arrayFactory as () -> Array<Any?>?, transform)
