package app.sync

import com.bririro.data.local.entity.CombinedM3uProfileEntity
import com.bririro.domain.model.SyncState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Collector that picks the entry for [profileId] out of each emitted value and passes it on.
 * - mode: 0 = map of sync states (Idle when missing), 1 = map of sets (empty when missing),
 *   else = list of profiles (null when no profile has the id).
 */
class KeyedLookupCollector(
    val source: FlowCollector<Any?>,
    val profileId: Long,
    val mode: Int
) : FlowCollector<Any?> {
    /**
     * Each emitted value is reduced to the single entry for profileId and passed on to source.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A profile missing from the map is reported as Idle rather than null, so
                // downstream code always gets a state.
                val state = (value as Map<Long, SyncState>)[profileId] ?: SyncState.Idle
                source.emit(state)
            }
            1 -> {
                // A missing profile yields an empty set, which keeps null out of the progress
                // stream.
                val progress = (value as Map<Long, Set<Any?>>)[profileId] ?: emptySet()
                source.emit(progress)
            }
            else -> {
                // If several profiles share the id, the first in list order wins; if none has it,
                // null is emitted.
                val profile = (value as List<CombinedM3uProfileEntity>).firstOrNull { it.id == profileId }
                source.emit(profile)
            }
        }
    }

    /** [emit] in its compiled form (SyncContinuationY resumes through it). */
    fun invoke(value: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        val step: suspend () -> Unit = { emit(value) }
        return step.startCoroutineUninterceptedOrReturn(continuation)
    }
}
