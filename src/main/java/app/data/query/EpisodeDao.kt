package app.data.query

import com.bririro.data.local.entity.EpisodeEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the episodes table. */
interface EpisodeDao {
    suspend fun insert(entity: EpisodeEntity): Long

    suspend fun insertAll(entities: List<EpisodeEntity>)

    suspend fun getById(id: Long): EpisodeEntity?

    suspend fun getByProvider(providerId: Long): List<EpisodeEntity>

    fun observeByProvider(providerId: Long): Flow<List<EpisodeEntity>>

    suspend fun deleteByProvider(providerId: Long)

    suspend fun deleteById(id: Long)

    suspend fun getBySeries(seriesId: Long): List<EpisodeEntity>

    fun observeBySeries(seriesId: Long): Flow<List<EpisodeEntity>>

    suspend fun deleteOrphans(): Int
}
