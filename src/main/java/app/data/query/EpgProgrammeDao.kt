package app.data.query

import com.bririro.data.local.entity.EpgProgrammeEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the epg_programmes table. */
interface EpgProgrammeDao {
    suspend fun insertAll(entities: List<EpgProgrammeEntity>)

    suspend fun deleteBySource(epgSourceId: Long)

    suspend fun deleteEndedBefore(endTime: Long)

    /** A batch of guide programmes stored (the given EpgProgrammeBatchCoroutine's flush). */
    suspend fun flushBatch(entities: List<EpgProgrammeEntity>) = insertAll(entities)
}
