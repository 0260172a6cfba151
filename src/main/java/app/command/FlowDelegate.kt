/*
 * A single Flow whose collect behaviour is chosen by an integer kind applied to its payload. Kinds
 * 0 to 7 collect a wrapped upstream flow through an adapter collector, each with its own numeric
 * code. Kind 8 emits the payload once. Kind 9 runs a suspend block against a ScopeHolder. Any
 * other kind starts a ScopedFlow block on the caller's continuation. Kind and payload must match,
 * because every branch casts the payload and a mismatch throws ClassCastException.
 */
package app.command

import app.coroutines.PlayerStateListener
import app.coroutines.flow.ScopeBlock
import app.focus.ScopeHolder
import app.flow.DebouncedFlow
import app.flow.ScopedFlow
import app.flow.ViewModelFlow
import app.sync.FlowTransformCollector
import app.player.coroutines.StageCollector
import app.library.browse.FlowCollectorAdapter
import app.library.browse.ProviderFlow
import app.util.CategoryFilterHelper
import com.bririro.domain.repository.ProviderRepository
import app.settings.TransformingFlow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FlowDelegate(
    val kind: Int,
    val payload: Any,
) : Flow<Any?> {

    // Runs the block against a collector wrapper bound to the collecting context.
    constructor(block: suspend (ScopeHolder) -> Unit) : this(9, block)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (payload as FlowCollectorAdapter).collect(FlowTransformCollector(collector, 2))
            // Kind 1 wraps another FlowDelegate, so dispatch recurses into that delegate's own
            // kind.
            1 -> (payload as FlowDelegate).collect(FlowTransformCollector(collector, 8))
            2 -> (payload as ProviderFlow).collect(FlowTransformCollector(collector, 13))
            3 -> (payload as DebouncedFlow).collect(FlowTransformCollector(collector, 27))
            4 -> (payload as ViewModelFlow).collect(StageCollector(collector, 9))
            5 -> (payload as TransformingFlow).collect(StageCollector(collector, 12))
            6 -> (payload as TransformingFlow).collect(StageCollector(collector, 13))
            7 -> (payload as DebouncedFlow).collect(ProviderRepository(collector, 24))
            8 -> collector.emit(payload)
            9 -> {
                val scope = ScopeHolder(collector, currentCoroutineContext())
                try {
                    (payload as suspend (ScopeHolder) -> Unit)(scope)
                } finally {
                    // Runs in finally so the holder is released even when the block throws or is
                    // cancelled.
                    scope.releaseIntercepted()
                }
            }
            else -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                val block = ScopeBlock(payload as ScopedFlow, collector, null)
                // The block starts undispatched on the caller's continuation; the lambda's result
                // decides whether collect returns at once or suspends until the continuation is
                // resumed.
                val context = PlayerStateListener(continuation.context, continuation, 1)
                CategoryFilterHelper.startUndispatched(context, true, context, block)
            }
        }
    }
}
