/*
 * Converts each parsed EPG programme item into an entity tagged with the provider ID, appends it
 * to a caller-owned list and bumps a caller-owned counter. When the list reaches 2000 entries, it
 * is written through the programme DAO and emptied. Entries beyond the last full chunk therefore
 * remain in the list after the final call.
 */
package app.library.browse

import com.bririro.data.local.entity.EpgProgrammeEntity
import app.epg.EpgProgrammeItem
import kotlin.jvm.internal.Ref

class EpgProgrammeBatchCoroutine(
    private val batch: ArrayList<EpgProgrammeEntity>,
    private val providerId: Long,
    private val insertedCount: Ref.IntRef,
    private val repository: EpgRepositoryImpl,
) {
    suspend operator fun invoke(item: EpgProgrammeItem) {
        batch.add(
            EpgProgrammeEntity(
                providerId = providerId,
                channelId = item.channelId,
                startTimeUtcMillis = item.startTimeUtcMillis,
                endTimeUtcMillis = item.endTimeUtcMillis,
                title = item.title,
                description = item.description,
                category = item.category,
                iconUrl = item.iconUrl,
                rating = item.rating,
                credits = item.credits,
                tags = item.tags,
                sourceProgrammeId = item.sourceProgrammeId,
            ),
        )
        insertedCount.element += 1
        if (batch.size >= 2000) {
            // A new list is passed to flushBatch, so clearing batch cannot alter what was flushed.
            val snapshot = batch.toList()
            repository.programmeDao.flushBatch(snapshot)
            batch.clear()
        }
    }
}
