/*
 * Converts parsed EPG programs into entities for known local channels and records which channels
 * received data. It hands the shared batch to flushProgramBatch once the batch fills.
 */
package app.sync

import com.bririro.data.local.entity.ProgramEntity
import com.bririro.domain.model.Program
import com.bririro.domain.model.Provider
import app.epg.mapper.toProgramEntity

/**
 * Maps a parsed program onto its local channel and queues it, flushing the batch every 500 entries.
 */
internal suspend fun ChannelSyncService.saveProgramBatch(
    program: Program,
    channelIdMap: Map<String, String>,
    mappedChannelIds: LinkedHashSet<String>,
    batch: ArrayList<ProgramEntity>,
    provider: Provider,
    batchState: kotlin.jvm.internal.Ref.BooleanRef
) {
    // A program whose source channel is missing from the map is dropped without error.
    val mappedChannelId = channelIdMap[program.channelId]
    // Programs with a zero-length or reversed time range are skipped too.
    if (mappedChannelId != null && program.endTime > program.startTime) {
        mappedChannelIds.add(mappedChannelId)
        batch.add(program.copy(channelId = mappedChannelId, providerId = provider.id).toProgramEntity())
        if (batch.size >= 500) {
            flushProgramBatch(batch, batchState, provider)
        }
    }
}
