package app.data.query

import com.bririro.data.local.entity.VirtualGroupEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the virtual_groups table. */
interface VirtualGroupDao {
    suspend fun insert(entity: VirtualGroupEntity): Long

    suspend fun insertAll(entities: List<VirtualGroupEntity>)

    suspend fun getById(id: Long): VirtualGroupEntity?

    suspend fun getByProvider(providerId: Long): List<VirtualGroupEntity>

    fun observeByProvider(providerId: Long): Flow<List<VirtualGroupEntity>>

    suspend fun deleteByProvider(providerId: Long)

    suspend fun deleteById(id: Long)
}
