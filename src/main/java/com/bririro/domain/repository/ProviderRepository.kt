package com.bririro.domain.repository

import kotlinx.coroutines.flow.first
import com.bririro.domain.model.ConnectionUsage
import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.Result
import com.bririro.domain.model.SyncMetadata
import kotlinx.coroutines.flow.Flow

/** The configured providers and which one is active. */
interface ProviderRepository {
    /** The provider's own guide programme store, where the implementation has one (the given ProgramSaveJob's name). */
    val programSource: Any? get() = null

    fun getProviders(): Flow<List<Provider>>

    fun observeProviders(): Flow<List<Provider>> = getProviders()

    fun getActiveProvider(): Flow<Provider?>

    fun observeActiveProvider(): Flow<Provider?> = getActiveProvider()

    fun activeProviderFlow(): Flow<Provider?> = getActiveProvider()

    fun observeProvider(providerId: Long): Flow<Provider?>

    suspend fun getProvider(providerId: Long): Provider?

    suspend fun getProviderById(providerId: Long): Provider? = getProvider(providerId)

    suspend fun getActiveProviderId(): Long?

    suspend fun setActiveProvider(providerId: Long)

    suspend fun updateProvider(provider: Provider): Result<Unit>

    suspend fun update(provider: Provider): Result<Unit> = updateProvider(provider)

    /** Checks the credentials against the server, then saves the provider (a new one unless [existingProviderId]). */
    suspend fun validateAndUpdateProvider(
        serverUrl: String,
        username: String,
        password: String,
        providerName: String,
        xtreamFastSyncEnabled: Boolean,
        epgSyncMode: ProviderEpgSyncMode,
        stalkerMacAddress: String?,
        existingProviderId: Long?,
    ): Result<Provider>

    suspend fun recordSync(providerId: Long, syncedAt: Long)

    /** The saved providers, of [type] only when given (the given resume frame ServiceCallContinuation's name). */
    suspend fun fetchProviders(type: com.bririro.domain.model.ProviderType?): List<Provider> =
        getProviders().first().filter { type == null || it.type == type }

    /** The provider's library and guide synced again now (the given resume frames ProviderRepositoryContinuation(2) call it). */
    suspend fun refresh(provider: Provider?): Result<Unit> = Result.error("This provider repository does not sync")

    suspend fun getSyncMetadata(providerId: Long): SyncMetadata?

    // The names the given series detail steps (app.library.browse's seriesItemFetch and parallelFetchCollector) call.
    /** A series' details (its episodes) read from the provider through [api]: at most [limit] of them (0: all). */
    suspend fun loadSeriesDetails(providerId: Long, seriesId: Long, remoteId: Long, limit: Int, api: Any?): Result<List<Any>> =
        Result.error("This provider repository reads no series details")

    /** Details read by [loadSeriesDetails] stored. */
    suspend fun saveSeriesDetails(providerId: Long, details: List<Any>) {}

    /** The provider's details read and stored: its sync time recorded. */
    suspend fun completeSeriesDetails(providerId: Long) = recordSync(providerId, System.currentTimeMillis())

    suspend fun connectionUsage(providerId: Long): ConnectionUsage

    /** Catch-up stream URLs of a channel for a past window given in epoch seconds. */
    suspend fun getCatchUpUrl(providerId: Long, channelId: Long, startSeconds: Long, endSeconds: Long): List<String>
}
