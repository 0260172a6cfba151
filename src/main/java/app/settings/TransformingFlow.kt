package app.settings

import app.library.browse.LoadCompletionHandler
import app.library.browse.LoadingCallback
import app.playback.flow.CombineBranch
import app.sync.SyncStateCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * A Flow that chooses a collector wrapper by kind and feeds every source value through it to the
 * downstream collector. Kinds 0 to 12 wrap the collector in DialogScaffoldKt,
 * LoadCompletionHandler or LoadingCallback, each with a numeric tag. Kind 13 adds a fresh holder
 * for the previous value. Any other kind uses CombineBranch with a per-collection owner token, so
 * that collection can end early by aborting.
 */
class TransformingFlow(
    val source: Flow<Any?>,
    val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> source.collect(DialogScaffoldKt(collector, 16))
            1 -> source.collect(DialogScaffoldKt(collector, 17))
            2 -> source.collect(DialogScaffoldKt(collector, 18))
            3 -> source.collect(DialogScaffoldKt(collector, 19))
            4 -> source.collect(DialogScaffoldKt(collector, 20))
            5 -> source.collect(DialogScaffoldKt(collector, 21))
            6 -> source.collect(DialogScaffoldKt(collector, 22))
            7 -> source.collect(DialogScaffoldKt(collector, 23))
            // Kinds 0 to 7 map to tags 16 to 23, but kind 8 maps to tag 15.
            8 -> source.collect(DialogScaffoldKt(collector, 15))
            9 -> source.collect(LoadCompletionHandler(collector, 23))
            10 -> source.collect(LoadCompletionHandler(collector, 24))
            11 -> source.collect(LoadingCallback(collector, 15))
            12 -> source.collect(LoadingCallback(collector, 16))
            13 -> {
                // A new holder on each collect keeps separate collections from sharing a stored
                // value.
                val last = Ref.ObjectRef<Any?>()
                source.collect(SyncStateCollector(last, collector, 18))
            }
            else -> {
                // Collection may be stopped early; only the abort raised for this owner is swallowed.
                val safeCollector = Any()
                val last = Ref.ObjectRef<Any?>()
                try {
                    source.collect(CombineBranch(last, collector, safeCollector, 9))
                } catch (e: AbortFlowException) {
                    // Rethrowing aborts owned by other collections lets them reach their own
                    // handlers.
                    if (e.owner !== safeCollector) throw e
                }
            }
        }
    }
}
