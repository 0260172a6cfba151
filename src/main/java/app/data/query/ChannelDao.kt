package app.data.query

import com.bririro.data.local.entity.CategoryCount
import com.bririro.data.local.entity.ChannelBrowseEntity
import com.bririro.data.local.entity.ChannelEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the channels table. */
interface ChannelDao {
    fun getChannelsByProvider(providerId: Long): Flow<List<ChannelEntity>>

    fun getChannelsByCategory(providerId: Long, categoryId: Long): Flow<List<ChannelEntity>>

    /** A page of 60 channels in number order; [offset] rows are skipped. */
    suspend fun getAllChannels(providerId: Long, offset: Int): List<ChannelBrowseEntity>

    /** Like [getAllChannels], without channels that failed to play. */
    suspend fun getFilteredAllChannels(providerId: Long, offset: Int): List<ChannelBrowseEntity>

    suspend fun getCategoryChannels(providerId: Long, categoryId: Long, limit: Int): List<ChannelBrowseEntity>

    suspend fun getFilteredCategoryChannels(providerId: Long, categoryId: Long, limit: Int): List<ChannelBrowseEntity>

    suspend fun getById(id: Long): ChannelEntity?

    suspend fun getCount(providerId: Long): Int

    /** The ids of the providers that hold channels (the favourites sync's reset reads them). */
    suspend fun readProviders(): List<Long>

    suspend fun getCategoryCounts(providerId: Long): List<CategoryCount>

    suspend fun insertAll(channels: List<ChannelEntity>)

    suspend fun deleteByProvider(providerId: Long)

    suspend fun incrementErrorCount(id: Long)

    suspend fun resetErrorCount(id: Long)

    suspend fun loadChannelIds(providerId: Long): List<ChannelIdPair>

    /** A batch of guide channels stored in the guide channel table (the given EpgChannelBatchCoroutine's flush). */
    suspend fun flushBatch(entities: List<com.bririro.data.local.entity.EpgChannelEntity>)
}
