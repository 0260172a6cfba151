package app.playback.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A value derived from each of [source]'s (the player's given collectPlayerFlow). Kind 10, its one caller's: whether
 * the player's error text (PlayerViewModel.playbackError) holds an error.
 */
class DerivedFlow(private val source: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value -> collector.emit(value != null) }
    }
}
