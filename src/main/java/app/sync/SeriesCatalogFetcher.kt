/*
 * Builds an authenticated get_series URL for one page and fetches it with the heavy-catalog
 * profile.
 */
package app.sync

import com.bririro.data.remote.xtream.XtreamProfile
import com.bririro.data.remote.xtream.XtreamUrlBuilder
import com.bririro.data.remote.xtream.fetchSeries
import com.bririro.domain.model.Provider

internal suspend fun XtreamPageLoader.fetchSeriesPage(
    page: Int,
    provider: Provider
): Any? {
    val params = buildSeriesParams(page)
    val url = XtreamUrlBuilder.buildUrl(provider.serverUrl, provider.username, provider.password, "get_series", params)
    // The result is returned raw as Any?, and parsing is left to callers.
    return api.fetchSeries(url, XtreamProfile.HEAVY_CATALOG)
}
