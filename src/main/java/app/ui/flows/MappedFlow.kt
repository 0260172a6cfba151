package app.ui.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A provider flow as the movie loaders map it: [mode] 1 passes on only the values that are there (the active
 * provider once one is, as the settings' FlowMapper mode 1 does); another mode passes on every value.
 */
class MappedFlow(private val source: Flow<Any?>, private val mode: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value -> if (mode != 1 || value != null) collector.emit(value) }
    }
}
