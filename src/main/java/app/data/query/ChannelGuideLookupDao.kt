package app.data.query

import com.bririro.data.local.entity.ChannelGuideLookupEntity
import kotlinx.coroutines.flow.Flow

/** Reads the guide keys (stream id and EPG channel id) of channels. */
interface ChannelGuideLookupDao {
    fun observeCatalog(providerId: Long): Flow<List<Any?>>

    /** The id, stream id and EPG channel id of each of the given channels. */
    suspend fun refresh(items: List<Long>): List<ChannelGuideLookupEntity>
}
