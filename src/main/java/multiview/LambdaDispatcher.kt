package multiview

import app.playback.PlayerCallbacks
import app.playback.PlayerEvent

/**
 * The slot update that the given SlotUpdateCollector hands to `updateSlotAt`, in its (event, kind, slot engine) form:
 * app.lambdas.LambdaDispatcher's branch 26 (that file stays out of the build): the slot, with its engine, is no longer
 * loading and shows the event's message as its error.
 */
class LambdaDispatcher(val event: PlayerEvent, val kind: Int, val engine: PlayerCallbacks) : (MultiViewSlot) -> MultiViewSlot {
    override fun invoke(slot: MultiViewSlot): MultiViewSlot =
        slot.copy(playerEngine = engine, isLoading = false, hasError = true, errorMessage = event.message)
}
