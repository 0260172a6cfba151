/*
 * Forwards each upstream value into a producer channel, suspending while the channel is full. For
 * kinds 0 and 1 the value is first cast to Map, so any other value throws instead of being sent.
 */
package app.library.browse

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

internal class MapCollector(
    private val source: ProducerScope<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0,
            1 -> {
                source.send(value as Map<*, *>)
            }

            else -> {
                // null values are sent as null
                source.send(value)
            }
        }
    }
}
