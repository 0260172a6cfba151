package app.player.coroutines

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class SeekPreviewStateCollector(private val index: Int, private val channel: SendChannel<IndexedValue<Any?>>) : FlowCollector<Any?> {

    // Tags each value with its source index, then gives the other sources a turn.
    override suspend fun emit(value: Any?) {
        // The index lets the receiver tell which source produced each value.
        channel.send(IndexedValue(index, value))
        // Yielding after each send stops one fast source from filling the channel ahead of the
        // others.
        yield()
    }
}
