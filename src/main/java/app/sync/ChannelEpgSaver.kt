package app.sync

import com.bririro.data.local.entity.ProgramEntity
import com.bririro.domain.model.Program
import com.bririro.domain.model.Provider
import kotlin.jvm.internal.Ref
import app.epg.mapper.toProgramEntity

/**
 * Queues a program from a per-channel EPG request and rejects Stalker portal responses that carry bulk EPG.
 */
internal suspend fun ChannelSyncService.saveChannelEpgProgram(
    program: Program,
    target: EpgChannelTarget,
    foreignChannelIds: HashSet<String>,
    batch: ArrayList<ProgramEntity>,
    provider: Provider,
    programCount: Ref.IntRef,
    batchState: kotlin.jvm.internal.Ref.BooleanRef
) {
    // Programs whose end is not after their start are ignored and do not count toward the 5000
    // limit.
    if (program.endTime > program.startTime) {
        val targetChannelId = target.channelId
        // Mismatched ids are still saved under the target channel; only the distinct foreign ids
        // are tracked.
        if (program.channelId != targetChannelId) {
            foreignChannelIds.add(program.channelId)
        }
        batch.add(program.copy(channelId = targetChannelId, providerId = provider.id).toProgramEntity())
        // Too many programs or programs for several other channels mean the portal ignored the channel filter
        if (++programCount.element >= 5000 || foreignChannelIds.size > 1) {
            throw BulkEpgResponseException("Stalker portal returned bulk-shaped EPG for per-channel request (${target.label})")
        }
        // The check runs after the bulk test, so a rejected response never triggers a flush of its
        // last program.
        if (batch.size >= 500) {
            flushProgramBatch(batch, batchState, provider)
        }
    }
}
