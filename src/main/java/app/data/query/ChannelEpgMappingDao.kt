package app.data.query

import com.bririro.data.local.entity.ChannelEpgMappingEntity

/** Reads and writes the channel_epg_mappings table. */
interface ChannelEpgMappingDao {
    suspend fun getByProviderChannelIds(providerId: Long, providerChannelIds: List<Long>): List<ChannelEpgMappingEntity>

    suspend fun upsert(mappings: List<ChannelEpgMappingEntity>)

    suspend fun deleteByProvider(providerId: Long)
}
