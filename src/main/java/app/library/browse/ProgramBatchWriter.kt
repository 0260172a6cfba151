/*
 * Filters parsed programs by channel and time window, converts the ones kept into
 * ProgramStageEntity rows and groups them into lists of 2000, which it sends on a channel of the
 * type ChannelSyncLoop reads. Each dropped program raises exactly one of the shared counters. Rows
 * below a full batch stay in the shared list for its owner to handle.
 */
package app.library.browse

import com.bririro.data.local.entity.ProgramStageEntity
import com.bririro.domain.model.Program
import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Ref

internal class ProgramBatchWriter(
    private val totalCounter: Ref.IntRef,
    private val channelIds: HashSet<String>,
    private val channelIdMap: HashMap<String, String>,
    private val unmappedCounter: Ref.IntRef,
    private val mappedCounter: Ref.IntRef,
    private val windowStart: Long,
    private val windowEnd: Long,
    private val outOfWindowCounter: Ref.IntRef,
    private val batch: ArrayList<ProgramStageEntity>,
    private val providerId: Long,
    private val batchChannel: Channel<List<ProgramStageEntity>>,
) {
    /** The form the given EpgImportJob calls: its last argument (a continuation slot, always null) is unused. */
    constructor(
        totalCounter: Ref.IntRef, channelIds: HashSet<String>, channelIdMap: HashMap<String, String>, unmappedCounter: Ref.IntRef,
        mappedCounter: Ref.IntRef, windowStart: Long, windowEnd: Long, outOfWindowCounter: Ref.IntRef, batch: ArrayList<ProgramStageEntity>,
        providerId: Long, batchChannel: Channel<List<ProgramStageEntity>>, @Suppress("UNUSED_PARAMETER") unused: Any?,
    ) : this(totalCounter, channelIds, channelIdMap, unmappedCounter, mappedCounter, windowStart, windowEnd, outOfWindowCounter, batch, providerId, batchChannel)

    suspend operator fun invoke(prog: Program) {
        totalCounter.element++
        var targetId = prog.channelId.trim().toString()
        // Channel filtering applies only when a set of known ids is given; an empty set lets every
        // id through unchanged.
        if (channelIds.isNotEmpty() && targetId !in channelIds) {
            // The fallback lookup uses the lowercased trimmed id, so " ABC " can match a map key
            // "abc" and be rewritten to that key's value.
            val remapped = channelIdMap[targetId.lowercase()]
            if (remapped != null) {
                targetId = remapped
                mappedCounter.element++
            } else {
                unmappedCounter.element++
                return
            }
        }
        // A program is kept if it overlaps the window at all, inclusive at both ends: with
        // windowStart 1000, a program ending at 1000 is kept and one ending at 999 is dropped.
        if (prog.endTime < windowStart || prog.startTime > windowEnd) {
            outOfWindowCounter.element++
            return
        }
        val program = prog.copy(
            channelId = targetId,
            providerId = providerId,
        )
        // The id is always 0 here; a null lang becomes an empty string.
        val mapped = ProgramStageEntity(
            0L,
            program.providerId,
            program.channelId,
            program.title,
            program.description,
            program.startTime,
            program.endTime,
            program.lang.orEmpty(),
            program.rating,
            program.imageUrl,
            program.genre,
            program.category,
            program.hasArchive,
        )
        batch += mapped
        if (batch.size >= 2000) {
            // The copy is sent because the shared list is cleared right after, and send suspends
            // while the channel has no room.
            val snapshot = batch.toList()
            batch.clear()
            batchChannel.send(snapshot)
        }
    }
}
