package com.bririro.domain.repository

import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Result
import com.bririro.domain.model.StreamInfo
import kotlinx.coroutines.flow.Flow

/** Live channels of the providers, and the streams they play. */
interface ChannelRepository {
    fun getChannels(providerId: Long): Flow<List<Channel>>

    fun observeChannels(providerId: Long): Flow<List<Channel>>

    /** The provider's content of [type] this repository holds: its live channels, nothing of another type. */
    fun observeByType(providerId: Long, type: com.bririro.domain.model.ContentType): Flow<List<Channel>> =
        if (type == com.bririro.domain.model.ContentType.LIVE) getChannels(providerId) else kotlinx.coroutines.flow.flowOf(emptyList())

    fun getChannelsByCategory(providerId: Long, categoryId: Long): Flow<List<Channel>>

    /** The first [pageSize] channels of a category; -1000000 stands for all channels. */
    fun getChannelsPage(pageSize: Int, providerId: Long, categoryId: Long): Flow<List<Channel>>

    fun getChannelCount(providerId: Long, categoryId: Long): Flow<Int>

    fun observeChannelCount(providerId: Long): Flow<Int>

    fun getChannelsByIds(channelIds: List<Long>): Flow<List<Channel>>

    fun observeChannelsByIds(channelIds: List<Long>): Flow<List<Channel>>

    fun observeChannel(channelId: Long): Flow<Channel?>

    suspend fun getChannel(channelId: Long): Channel?

    fun observeFavoriteChannels(providerId: Long): Flow<List<Channel>>

    fun searchChannels(query: String, providerId: Long): Flow<List<Channel>>

    /** The channels shown around [channelId] (its category), for zapping. */
    suspend fun getRelatedChannels(providerId: Long, channelId: Long, contentType: ContentType): List<Channel>

    suspend fun getStreamInfo(channel: Channel): Result<StreamInfo>

    suspend fun resolveStream(channel: Channel): Result<StreamInfo> = getStreamInfo(channel)

    suspend fun incrementChannelErrorCount(channelId: Long): Result<Int>

    suspend fun resetErrorCount(channelId: Long): Result<Unit>

    suspend fun loadMovie(movieId: Long): Movie?

    suspend fun findMovieByStreamId(providerId: Long, streamId: Long): Movie?
    // playD
    /** The context the repository's work runs on (Room's blocking reads: the IO dispatcher). */
    val ioContext: kotlin.coroutines.CoroutineContext get() = kotlinx.coroutines.Dispatchers.IO
}
