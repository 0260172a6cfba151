package app.data.query

import com.bririro.data.local.entity.EpgSourceEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the epg_sources table. */
interface EpgSourceDao {
    suspend fun insert(entity: EpgSourceEntity): Long

    suspend fun insertAll(entities: List<EpgSourceEntity>)

    suspend fun getById(id: Long): EpgSourceEntity?

    suspend fun deleteById(id: Long)

    suspend fun getAll(): List<EpgSourceEntity>

    fun observeAll(): Flow<List<EpgSourceEntity>>

    suspend fun getProviderIdsBySource(epgSourceId: Long): List<Long>
}
