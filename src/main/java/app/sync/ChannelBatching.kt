/*
 * Collects channels into a batch, dropping any whose category id, as a string, is in categoryIds.
 * It flushes once 500 have accumulated.
 */
package app.sync

import com.bririro.domain.model.SyncState
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Provider
import kotlin.jvm.internal.Ref

class ChannelBatching(
    private val categoryIds: kotlin.collections.Set<String>,
    private val batch: ArrayList<Channel>,
    private val owner: ChannelSyncService,
    private val provider: Provider,
    private val seen: kotlin.collections.HashSet<String>,
    private val state: SyncState,
    private val ref: Ref.ObjectRef<Any?>,
    private val flag: Ref.BooleanRef,
) {
    suspend operator fun invoke(item: Channel) {
        val catId = item.categoryId
        // Channels with no category id are always kept; id 42 is tested as "42".
        if (catId != null && catId.toString() in categoryIds) return
        batch.add(item)
        // The batch and its shared bookkeeping objects go to ChannelSyncService.flushBatch.
        if (batch.size >= 500) {
            ChannelSyncService.flushBatch(
                batch,
                owner,
                provider,
                seen,
                state,
                ref,
                flag,
            )
        }
    }
}
