/*
 * Fetches the live streams of one category by building a get_live_streams URL from the provider's
 * server and credentials, then requesting it with the heavy-catalog profile.
 */
package app.sync

import com.bririro.data.remote.dto.XtreamCategory
import com.bririro.data.remote.dto.XtreamStream
import com.bririro.data.remote.xtream.XtreamApiClient
import com.bririro.data.remote.xtream.XtreamProfile
import com.bririro.data.remote.xtream.XtreamUrlBuilder
import com.bririro.data.remote.xtream.fetchStreams
import com.bririro.domain.model.Provider

internal class LiveCategoryFetch(
    private val repository: XtreamSyncService,
    private val provider: Provider,
    private val category: XtreamCategory
) {
    suspend operator fun invoke(): List<XtreamStream> {
        // The category id goes in as the category_id query parameter.
        val params = mapOf("category_id" to category.categoryId)
        val url = XtreamUrlBuilder.buildUrl(
            provider.serverUrl, provider.username, provider.password,
            "get_live_streams", params
        )
        // The cast needs repository.api to be an XtreamApiClient at runtime; any other type makes
        // it throw ClassCastException.
        return (repository.api as XtreamApiClient).fetchStreams(url, XtreamProfile.HEAVY_CATALOG)
    }
}
