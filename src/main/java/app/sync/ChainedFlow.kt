/*
 * Provides a Flow whose collect behaviour is chosen by seriesFlag, using the constructor fields as
 * its only state. Most branches collect wrapped as a single upstream flow through a collector
 * built around captured. Branches 6 and 16 instead treat wrapped as an array of flows and combine
 * them. Branch 18 re-collects after failures, and every other value, 19 included, collects until a
 * limiter aborts.
 */
package app.sync

import app.browse.filter.ArrayFactory
import app.browse.filter.ProgramsByChannelFlow
import app.home.flow.CategoryListBuilder
import app.home.flow.PageMappingCollector
import app.player.coroutines.PlayerSourceFilter
import app.library.browse.LiveChannelSearchMapper
import app.command.ErrorRecoveryLambda
import com.bririro.app.ui.components.sync.SyncIndicatorViewModel
import com.bririro.app.ui.screens.favorites.FavoritesViewModel
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.data.local.entity.CombinedM3uProfileEntity
import com.bririro.domain.model.Channel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.AbortFlowException

class ChainedFlow(
    val wrapped: Any,
    val seriesFlag: Int,
    val captured: Any,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each branch casts wrapped and captured to its own types, so a mismatch raises
        // ClassCastException only when collect runs, not when the flow is built.
        when (seriesFlag) {
            0 ->
                (wrapped as Flow<*>).collect(
                    SyncStateCollector(collector, seriesFlag, captured as ProviderStateHolder),
                )

            1 ->
                (wrapped as Flow<*>).collect(
                    SyncStateCollector(collector, seriesFlag, captured as SyncIndicatorViewModel),
                )

            // From here on, the number given to SyncStateCollector is not the branch number: 2
            // passes 3, 3 passes 4, and so on up to 15 passing 16.
            2 ->
                (wrapped as Flow<*>).collect(
                    SyncStateCollector(collector, 3, captured as Array<String>),
                )

            3 ->
                (wrapped as Flow<*>).collect(
                    SyncStateCollector(collector, 4, captured as FavoritesViewModel),
                )

            4 ->
                (wrapped as Flow<*>).collect(
                    SyncStateCollector(collector, 5, captured),
                )

            5 ->
                (wrapped as Flow<*>).collect(
                    SyncStateCollector(collector, 6, captured),
                )

            // wrapped must be an array of flows, and combineInternal merges them with an
            // ArrayFactory and a CategoryListBuilder that holds the captured HomeViewModel.
            6 -> {
                val flows = wrapped as Array<Flow<Any>>
                kotlinx.coroutines.flow.internal.combineInternal(
                    ArrayFactory(flows, 4),
                    CategoryListBuilder(null, captured as HomeViewModel),
                    collector,
                    flows,
                )
            }

            7 ->
                (wrapped as Flow<*>).collect(
                    PageMappingCollector(collector, captured as HomeViewModel, 1),
                )

            // Branches 8, 10, 11 and 12 all use PlayerSourceFilter with the same PlayerViewModel
            // and differ only in its mode argument, 0 to 3.
            8 ->
                (wrapped as Flow<*>).collect(
                    PlayerSourceFilter(collector, captured as PlayerViewModel, 0),
                )

            9 ->
                (wrapped as Flow<*>).collect(
                    SyncStateCollector(collector, 7, captured as Channel),
                )

            10 ->
                (wrapped as Flow<*>).collect(
                    PlayerSourceFilter(collector, captured as PlayerViewModel, 1),
                )

            11 ->
                (wrapped as Flow<*>).collect(
                    PlayerSourceFilter(collector, captured as PlayerViewModel, 2),
                )

            12 ->
                (wrapped as Flow<*>).collect(
                    PlayerSourceFilter(collector, captured as PlayerViewModel, 3),
                )

            13 ->
                (wrapped as Flow<*>).collect(
                    SyncStateCollector(collector, 14, captured),
                )

            14 ->
                (wrapped as Flow<*>).collect(
                    LiveChannelSearchMapper(collector, captured as String, 0),
                )

            15 ->
                (wrapped as Flow<*>).collect(
                    SyncStateCollector(collector, 16, captured as CombinedM3uProfileEntity),
                )

            // Same shape as branch 6, but the transform is an ErrorRecoveryLambda over a captured
            // List.
            16 -> {
                val flows = wrapped as Array<Flow<Any>>
                kotlinx.coroutines.flow.internal.combineInternal(
                    ArrayFactory(flows, 18),
                    ErrorRecoveryLambda(null, captured as List<*>, 7),
                    collector,
                    flows,
                )
            }

            17 ->
                (wrapped as Flow<*>).collect(
                    ProgramsByChannelFlow(collector, captured as List<*>, 5),
                )

            18 -> {
                // Re-collects the upstream after a failure for as long as the predicate allows it.
                var attempt = 0L
                while (true) {
                    // catchImpl returns the exception the upstream threw, or null when it
                    // completes normally, which ends the loop. Example: if the predicate allows
                    // attempts 0 and 1 but not 2, the upstream is collected three times and the
                    // third failure is rethrown.
                    val cause = (wrapped as Flow<Any?>).catchImpl(collector) ?: break
                    // The predicate receives the collector, the failure and the number of retries
                    // already made, starting at 0.
                    if (!(captured as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean).invoke(collector, cause, attempt)) {
                        throw cause
                    }
                    // The counter rises only after the predicate approved a retry.
                    attempt++
                }
            }

            else -> {
                // Stops collecting once this collector aborts the upstream.
                val limiter = SyncStateCollector(captured as suspend (Any?) -> Boolean, collector, 19)
                try {
                    (wrapped as Flow<*>).collect(limiter)
                } catch (e: AbortFlowException) {
                    // Only an abort raised by this limiter ends collection quietly. An abort owned
                    // by another collector is rethrown so that its owner can stop.
                    if (e.owner !== limiter) {
                        throw e
                    }
                    // This rethrows cancellation if the coroutine was cancelled meanwhile, so a
                    // quiet abort cannot hide a cancellation.
                    coroutineContext.ensureActive()
                }
            }
        }
    }
}
