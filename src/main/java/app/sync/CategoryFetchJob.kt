/*
 * Binds a provider and an Xtream client so that each call fetches one category through the sync
 * repository's category sync service.
 */
package app.sync

import com.bririro.data.remote.dto.XtreamCategory
import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.domain.model.Provider

class CategoryFetchJob(
    private val syncRepository: SyncRepository,
    private val provider: Provider,
    private val xtreamClient: XtreamApi
) {
    suspend operator fun invoke(category: XtreamCategory) =
        syncRepository.categorySyncService.fetchCategory(provider, xtreamClient, category)
}
