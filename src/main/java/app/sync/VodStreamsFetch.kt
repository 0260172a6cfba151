/*
 * Builds the get_vod_streams URL from the provider's server and credentials plus the owner's
 * parameters for the category, then fetches it with the HEAVY_CATALOG profile.
 */
package app.sync

import com.bririro.data.remote.xtream.XtreamApiClient
import com.bririro.data.remote.xtream.XtreamProfile
import com.bririro.data.remote.xtream.XtreamUrlBuilder
import com.bririro.data.remote.xtream.fetchStreams
import com.bririro.domain.model.Provider

internal class VodStreamsFetch(
    private val owner: CategorySyncService,
    private val provider: Provider,
    private val categoryId: Int,
) {
    /**
     * The cast throws ClassCastException when owner.api is any other implementation.
     */
    suspend fun run() =
        (owner.api as XtreamApiClient).fetchStreams(
            XtreamUrlBuilder.build(
                provider.serverUrl,
                provider.username,
                provider.password,
                "get_vod_streams",
                owner.params(categoryId)
            ),
            XtreamProfile.HEAVY_CATALOG
        )
}
