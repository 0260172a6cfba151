package com.bririro.domain.repository

import com.bririro.domain.model.ContentType
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.Flow

/** What the user watched, and where playback stopped. */
interface PlaybackHistoryRepository {
    /** The provider's history, most recent first; a null id stands for no active provider. */
    fun observeHistory(providerId: Long?): Flow<List<PlaybackHistory>>

    /** The provider's [limit] most recently watched entries, most recent first. */
    fun getRecentlyWatched(limit: Int, providerId: Long): Flow<List<PlaybackHistory>>

    fun getRecentHistory(limit: Int, providerId: Long): Flow<List<PlaybackHistory>> = getRecentlyWatched(limit, providerId)

    /** The saved entry of one item, or null when it was never played. */
    suspend fun getPlaybackHistory(contentId: Long, providerId: Long, contentType: ContentType): PlaybackHistory?

    /** Saves [history], adding to the entry of the same item when there is one. */
    suspend fun recordPlayback(history: PlaybackHistory): Result<Unit>

    /** Reloads what the flows above show from storage. */
    suspend fun refresh()

    suspend fun clearHistory(): Result<Unit>
}
