/*
 * Turns parsed EPG channel items into entities for one provider and writes them through the
 * channel DAO in chunks of 2000. The list and counter belong to the caller and change on every
 * call.
 */
package app.library.browse

import com.bririro.data.local.entity.EpgChannelEntity
import app.epg.EpgChannelItem
import kotlin.jvm.internal.Ref
import app.util.normalizeEpgName

class EpgChannelBatchCoroutine(
    private val batch: ArrayList<EpgChannelEntity>,
    private val providerId: Long,
    private val insertedCount: Ref.IntRef,
    private val repository: EpgRepositoryImpl,
) {
    suspend operator fun invoke(item: EpgChannelItem) {
        batch.add(
            EpgChannelEntity(
                providerId = providerId,
                channelId = item.channelId,
                displayName = item.displayName,
                iconUrl = item.iconUrl,
                normalizedName = item.displayName.normalizeEpgName(),
            ),
        )
        // The counter rises for each item added, including items still waiting in the list.
        insertedCount.element += 1
        if (batch.size >= 2000) {
            // toList() gives a separate list, so clearing batch afterwards leaves the flushed data
            // intact.
            val snapshot = batch.toList()
            repository.channelDao.flushBatch(snapshot)
            batch.clear()
        }
    }
}
