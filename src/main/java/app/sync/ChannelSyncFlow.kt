package app.sync

import com.bririro.domain.model.SyncState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** The sync state of one provider out of SyncManager's per-provider states ([SyncState.Idle] until it syncs). */
class ChannelSyncFlow(
    private val states: Flow<Map<Long, SyncState>>,
    private val providerId: Long,
    @Suppress("unused") private val caseIndex: Int,
) : Flow<SyncState> {
    override suspend fun collect(collector: FlowCollector<SyncState>) =
        states.map { it[providerId] ?: SyncState.Idle }.collect(collector)
}
