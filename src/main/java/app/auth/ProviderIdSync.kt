/*
 * Rebuilds provider and stream id lists from every stored provider, sends them through applyDiff,
 * and runs cleanup only when that call reports success.
 */
package app.auth

internal class ProviderIdSync(
    private val repository: FavoritesSyncService,
    private val providerKey: String,
) {
    internal suspend fun sync() {
        val providers = repository.database.getProviders()
        val serverById = providers.associate { it.id to repository.providerKey(it) }
        val providerItems = repository.buildProviderIds(providers, serverById)
        val streamItems = repository.buildStreamIds(serverById)
        // Sorting before take(200) makes the batch the 200 lowest keys; fewer than 200 items are
        // all kept.
        val batch = streamItems.sortedWith(compareBy { it.getKey() }).take(200)
        val ok = repository.applyDiff(providerKey, providerItems, batch)
        if (ok) {
            repository.cleanup()
        }
    }
}
