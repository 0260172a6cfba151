/*
 * Applies one provider's stored diff: returns early when none loads, then saves providers, removes
 * stale and adds new entries through a key-to-id map, records the diff, and cleans up.
 */
package app.auth

internal class ProviderIdMapSync(
    private val repository: FavoritesSyncService,
    private val providerId: String,
) {
    internal suspend fun sync() {
        val diff = repository.loadDiff(providerId) ?: return
        val providers = repository.database.getProviders()
        // associate keeps the last provider's id when two providers share a key.
        val idByKey = providers.associate { provider ->
            repository.providerKey(provider) to provider.id
        }
        repository.saveEntities(providers)
        repository.removeStale(diff.current, idByKey)
        repository.addNew(diff.incoming, idByKey)
        repository.applyDiff(providerId, diff.current, diff.incoming)
        repository.cleanup()
    }
}
