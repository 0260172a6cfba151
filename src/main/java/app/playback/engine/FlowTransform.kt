package app.playback.engine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * An engine flow as the player's given LiveChannelStartContinuation follows it. Kind 4, its one caller's: the
 * engine's playback states, each passed on as it comes (the file tells no other step).
 */
class FlowTransform(private val kind: Int, private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect(collector)
}
