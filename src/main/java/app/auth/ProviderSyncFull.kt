/*
 * Reconciles one provider against its loaded diff. Stored entries whose keys are missing from the
 * rebuilt provider items are removed, and incoming entries missing from the rebuilt stream items
 * are added. newOnly then yields deletes and up to 200 key-sorted new items for applyDiff. Cleanup
 * runs when both lists are empty or applyDiff succeeds.
 */
package app.auth

internal class ProviderSyncFull(
    private val repository: FavoritesSyncService,
    private val providerId: String,
) {
    internal suspend fun sync() {
        val diff = repository.loadDiff(providerId) ?: return
        val providers = repository.database.getProviders()
        // These server keys come from DpUnits.buildKey over URL, username and MAC, while idByKey
        // below is keyed by repository.providerKey.
        val serverById = providers.associate { it.id to DpUnits.buildKey(it.serverUrl, it.username, it.stalkerMacAddress) }
        val idByKey = providers.associate { provider ->
            repository.providerKey(provider) to provider.id
        }
        val providerItems = repository.buildProviderIds(providers, serverById)
        val streamItems = repository.buildStreamIds(serverById)
        val serverKeys = providerItems.mapTo(mutableSetOf()) { it.getKey() }
        val localKeys = streamItems.mapTo(mutableSetOf()) { it.getKey() }
        val removed = diff.current.filterNot { it.getKey() in serverKeys }
        val added = diff.incoming.filterNot { it.getKey() in localKeys }
        repository.removeStale(removed, idByKey)
        repository.addNew(added, idByKey)
        val deletes = repository.newOnly(providerItems, diff.current)
        val newItems = repository.newOnly(streamItems, diff.incoming).sortedWith(
            Comparator { a, b -> a.getKey().compareTo(b.getKey()) },
        ).take(200)
        if (deletes.isEmpty() && newItems.isEmpty()) {
            repository.cleanup()
            return
        }
        val ok = repository.applyDiff(providerId, deletes, newItems)
        if (!ok) {
            return
        }
        repository.cleanup()
    }
}
