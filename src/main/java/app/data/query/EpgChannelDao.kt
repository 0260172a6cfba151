package app.data.query

import com.bririro.data.local.entity.EpgChannelEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the epg_channels table. */
interface EpgChannelDao {
    suspend fun insert(entity: EpgChannelEntity): Long

    suspend fun insertAll(entities: List<EpgChannelEntity>)

    suspend fun getBySource(epgSourceId: Long): List<EpgChannelEntity>

    suspend fun deleteBySource(epgSourceId: Long)
}
