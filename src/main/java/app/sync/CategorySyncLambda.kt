/*
 * Wraps one call to source.syncService.syncPage as a suspend function of a coroutine scope, which
 * it ignores, passing the stored provider, API and seriesFlag.
 */
package app.sync

import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.domain.model.Provider
import kotlinx.coroutines.CoroutineScope

class CategorySyncLambda(
    val source: CatalogSource,
    val provider: Provider,
    val scope: XtreamApi?,
    val seriesFlag: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(coroutineScope: CoroutineScope): Any? =
        source.syncService.syncPage(provider, scope, seriesFlag)
}
