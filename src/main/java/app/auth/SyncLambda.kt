/*
 * Runs a full favorites sync: providers first, then items with empty lists, then status.
 */
package app.auth

suspend fun FavoritesSyncService.syncLambda(contentType: String) {
    val providers = providerRepository.readProviders()
    syncProviders(providers)
    syncItems(contentType, emptyList(), emptyList())
    publishStatus()
}
