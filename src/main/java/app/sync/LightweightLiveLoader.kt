/*
 * Fetches a provider's live categories through the repository's request executor as LIGHTWEIGHT
 * work. It builds the category URL from the provider's server address and credentials.
 */
package app.sync

import app.sync.ContentType2 as ContentType
import com.bririro.data.remote.xtream.XtreamApiClient
import com.bririro.data.remote.xtream.fetchCategories
import com.bririro.data.remote.xtream.XtreamProfile
import com.bririro.data.remote.xtream.XtreamUrlBuilder
import com.bririro.domain.model.Provider

class LightweightLiveLoader(
    private val source: SyncRepository,
    private val provider: Provider
) {
    suspend fun load(): Any? {
        // The builder casts source.api to XtreamApiClient, so this only works when the
        // repository's api is that client type. The result comes back untyped as Any?.
        return source.requestExecutor.execute(
            providerId = provider.id,
            contentType = ContentType.LIGHTWEIGHT,
            builder = {
                source.api.let { api ->
                    val url = XtreamUrlBuilder.buildUrl(
                        provider.serverUrl,
                        provider.username,
                        provider.password,
                        "get_live_categories"
                    )
                    (api as XtreamApiClient).fetchCategories(url, XtreamProfile.STANDARD)
                }
            }
        )
    }
}
