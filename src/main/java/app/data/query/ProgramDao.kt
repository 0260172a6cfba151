package app.data.query

import com.bririro.data.local.entity.ProgramEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the programs table. */
interface ProgramDao {
    suspend fun insert(entity: ProgramEntity): Long

    suspend fun insertAll(entities: List<ProgramEntity>)

    suspend fun getById(id: Long): ProgramEntity?

    suspend fun getByProvider(providerId: Long): List<ProgramEntity>

    fun observeByProvider(providerId: Long): Flow<List<ProgramEntity>>

    suspend fun deleteByProvider(providerId: Long)

    suspend fun deleteById(id: Long)

    suspend fun getForChannel(providerId: Long, channelId: String, startTime: Long, endTime: Long): List<ProgramEntity>

    suspend fun deleteOlderThan(endTime: Long)
}
