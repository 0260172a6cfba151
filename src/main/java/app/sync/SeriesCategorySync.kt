/*
 * Invoked per category, it passes the provider, API and category to
 * categorySyncService.syncVodCategory, the same call VodCategorySync makes.
 */
package app.sync

import com.bririro.data.remote.dto.XtreamCategory
import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.domain.model.Provider

internal class SeriesCategorySync(
    private val owner: CatalogSyncService,
    private val provider: Provider,
    private val api: XtreamApi,
) {
    suspend operator fun invoke(category: XtreamCategory) =
        owner.categorySyncService.syncVodCategory(provider, api, category)
}
