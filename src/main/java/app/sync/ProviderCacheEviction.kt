/*
 * Removes a provider from the sync states, both caches, the evictor and the DAO's provider cache,
 * then returns the result of removing its account.
 */
package app.sync

import app.library.browse.StreamSearchDao
import kotlinx.coroutines.flow.update

internal class ProviderCacheEviction(
    private val manager: ChannelSyncService,
    private val providerId: Long,
) {
    suspend fun run(): Any? {
        manager.stateHolder.states.update { it - providerId }
        manager.caches.primary.remove(providerId)
        manager.caches.secondary.remove(providerId)
        manager.evictor.evict(providerId)
        (manager.dao as StreamSearchDao).providerCache.remove(providerId)
        return manager.accounts.remove(providerId)
    }
}
