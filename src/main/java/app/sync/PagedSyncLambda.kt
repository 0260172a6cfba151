/*
 * Fetches VOD streams for one category through the executor's fetchPaged, using the provider's id
 * and SyncMode.PAGED.
 */
package app.sync

import com.bririro.domain.model.Provider

internal class PagedSyncLambda(
    private val owner: CategorySyncService,
    private val provider: Provider,
    private val categoryId: Int,
) {
    suspend fun run() =
        owner.requestExecutor.fetchPaged(provider.id, SyncMode.PAGED) {
            VodStreamsFetch(owner, provider, categoryId).run()
        }
}
