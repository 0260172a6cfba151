package com.bririro.domain.repository

import com.bririro.domain.model.ChannelEpgMapping
import com.bririro.domain.model.EpgOverrideCandidate
import com.bririro.domain.model.Program
import kotlinx.coroutines.flow.Flow

/** Programme guide data (EPG) of the providers. */
interface EpgRepository {
    /** The programme airing at [timeMs] on each of the EPG channel ids, as stored; keyed by EPG channel id. */
    fun getCachedPrograms(providerId: Long, channelIds: List<String>, timeMs: Long): Flow<Map<String, Program>>

    /** The stored programmes of a channel for the given ids, updated as the guide changes. */
    fun observePrograms(channelId: Long, ids: List<Long>): Flow<List<Program>>

    /** The programmes of these channels between [windowStart] and [windowEnd] (epoch ms), keyed by the channels' guide key. */
    suspend fun getProgramsForChannels(providerId: Long, channelIds: List<Long>, windowStart: Long, windowEnd: Long): Map<String, List<Program>>

    /** The programmes of these EPG channel ids between [start] and [end] (epoch ms), keyed by EPG channel id. */
    suspend fun getProgramsForEpgChannelIds(providerId: Long, epgChannelIds: List<String>, start: Long, end: Long): Map<String, List<Program>>

    suspend fun loadPrograms(providerId: Long, channelIds: List<Long>, startTime: Long, endTime: Long): Map<String, List<Program>> =
        getProgramsForChannels(providerId, channelIds, startTime, endTime)

    suspend fun loadProgramsForEpgIds(providerId: Long, epgChannelIds: List<String>, start: Long, end: Long): Map<String, List<Program>> =
        getProgramsForEpgChannelIds(providerId, epgChannelIds, start, end)

    /** The guide channel the user assigned to a channel, or null when it follows the provider's own. */
    suspend fun getChannelMapping(providerId: Long, channelId: Long): ChannelEpgMapping?

    /** Guide channels of the EPG sources whose name or id matches [query], at most [limit]. */
    suspend fun searchCandidates(providerId: Long, query: String, limit: Int): List<EpgOverrideCandidate>
}
