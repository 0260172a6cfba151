/*
 * Forwards one of provider's flows into sf, picked by kind, and suspends until that flow
 * completes. Every branch casts provider to PlayerCallbacks, so any other provider type throws
 * ClassCastException before anything is emitted.
 */
package app.player.coroutines

import app.playback.PlayerCallbacks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class StateFlowCollector(
    private val kind: Int,
    private val sf: FlowCollector<Any?>,
    private val provider: Any
) {
    suspend operator fun invoke() {
        // Kind 0 gives playbackStatusFlow, which PlayerStateObserver uses. Kinds 3 and 4 both give
        // playbackStateFlow, and any value outside 0 to 5 falls through to streamEventsFlow.
        when (this.kind) {
            0 -> sf.emitAll((provider as PlayerCallbacks).playbackStatusFlow as Flow<Any?>)
            1 -> sf.emitAll((provider as PlayerCallbacks).videoFormatFlow as Flow<Any?>)
            2 -> sf.emitAll((provider as PlayerCallbacks).decoderCapsFlow as Flow<Any?>)
            3 -> sf.emitAll((provider as PlayerCallbacks).playbackStateFlow as Flow<Any?>)
            4 -> sf.emitAll((provider as PlayerCallbacks).playbackStateFlow as Flow<Any?>)
            5 -> sf.emitAll((provider as PlayerCallbacks).trackOverrideFlow as Flow<Any?>)
            else -> sf.emitAll((provider as PlayerCallbacks).streamEventsFlow as Flow<Any?>)
        }
    }
}
