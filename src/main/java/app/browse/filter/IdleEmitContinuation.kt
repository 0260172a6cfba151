/*
 * Emits SyncState.Idle once to the receiving flow collector.
 */
package app.browse.filter

import com.bririro.domain.model.SyncState
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<SyncState>.emitIdle() {
    emit(SyncState.Idle)
}
