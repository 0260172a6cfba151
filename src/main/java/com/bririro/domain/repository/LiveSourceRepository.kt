package com.bririro.domain.repository

import com.bririro.domain.model.ActiveLiveSource
import com.bririro.domain.model.CombinedM3uProfile
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.Flow

/** The live source in use: a single provider, or a combined M3U profile of several. */
interface LiveSourceRepository {
    /** Selects the first available source when none is selected yet. */
    suspend fun ensurePrimarySourceSelected()

    /** The active source with the providers it covers; null when none is active. */
    fun getActiveLiveSource(): Flow<ResolvedLiveSource?>

    /** The active source; null when none is selected. */
    val activeSource: Flow<ActiveLiveSource?>

    suspend fun getProfile(profileId: Long): CombinedM3uProfile?

    suspend fun getCombinedProfile(profileId: Long): CombinedM3uProfile? = getProfile(profileId)

    fun observeCombinedProfile(profileId: Long): Flow<CombinedM3uProfile?>

    suspend fun activate(source: ActiveLiveSource): Result<Unit>

    /** Turns one playlist (provider) of a combined source on or off. */
    suspend fun setPlaylistEnabled(sourceId: Long, playlistId: Long, enabled: Boolean): Result<Unit>

    /** Saves the members' order: the first provider id gets the highest priority. */
    suspend fun updateM3uProfileMemberPriorities(profileId: Long, orderedProviderIds: List<Long>): Result<Unit>
}

/** An active live source resolved to its providers; [profileId] is set for a combined M3U profile. */
data class ResolvedLiveSource(
    val source: ActiveLiveSource,
    val providerIds: List<Long>,
    val profileId: Long?,
)
