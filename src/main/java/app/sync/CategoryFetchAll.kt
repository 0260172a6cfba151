/*
 * Fetches the series list of one category from a provider's Xtream server. The request runs inside
 * the provider's executor, then inside its category-domain executor. The network call itself moves
 * to the IO dispatcher. Whatever the nested executors return is passed back unchanged.
 */
package app.sync

import com.bririro.data.remote.dto.XtreamCategory
import com.bririro.data.remote.xtream.XtreamApiClient
import com.bririro.data.remote.xtream.XtreamProfile
import com.bririro.data.remote.xtream.XtreamUrlBuilder
import com.bririro.domain.model.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryFetchAll(
    private val service: CategorySyncService,
    private val provider: Provider,
    private val category: XtreamCategory,
) {
    suspend operator fun invoke(): Any? {
        return service.requestExecutor.executeForProvider(provider.id) {
            service.requestExecutor.executeInDomain(
                providerId = provider.id,
                domain = Domain.CATEGORY,
            ) {
                // The cast requires service.api to be an XtreamApiClient at runtime.
                val api = service.api as XtreamApiClient
                val url = XtreamUrlBuilder.buildUrl(
                    baseUrl = provider.serverUrl,
                    username = provider.username,
                    password = provider.password,
                    action = "get_series",
                    query = mapOf(
                        Pair("category_id", category.categoryId),
                    ),
                )
                withContext(Dispatchers.IO) {
                    api.request(url, XtreamProfile.HEAVY_CATALOG)
                }
            }
        }
    }
}
