package app.data.query

import com.bririro.data.local.entity.ChannelPreferenceEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the channel_preferences table. */
interface ChannelPreferenceDao {
    suspend fun insert(entity: ChannelPreferenceEntity): Long

    suspend fun getForChannel(channelId: Long): ChannelPreferenceEntity?

    fun observeForChannel(channelId: Long): Flow<List<ChannelPreferenceEntity>>

    suspend fun deleteAll()
}
