package app.coroutine.flows

import kotlinx.coroutines.flow.FlowCollector

/** Hands each collected value on to the wrapped collector (app/navigation's resume frames). */
class WrappedCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
