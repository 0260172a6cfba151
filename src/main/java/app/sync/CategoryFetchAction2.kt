/*
 * Passes one Xtream category to the catalog source's Xtream sync service, together with the
 * provider and API client that this action holds.
 */
package app.sync

import com.bririro.data.remote.dto.XtreamCategory
import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.domain.model.Provider

internal class CategoryFetchAction2(
    private val syncService: CatalogSource,
    private val provider: Provider,
    private val client: XtreamApi,
) {
    suspend fun fetch(category: XtreamCategory) =
        syncService.xtreamSyncService.syncCategory(provider, client, category)
}
