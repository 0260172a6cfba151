/*
 * Adapts syncPage into a suspend function of a page number, passing the same provider and API for
 * every page.
 */
package app.sync

import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.domain.model.Provider

class ProviderSyncLambda2(
    val source: CatalogSource,
    val provider: Provider,
    val scope: XtreamApi,
) : suspend (Int) -> Any? {
    override suspend operator fun invoke(page: Int): Any? = source.syncService.syncPage(provider, scope, page)
}
