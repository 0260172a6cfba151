/*
 * Wraps fetchPageSeries, which adds the PAGED context, in a provider-scoped store call.
 */
package app.sync

import com.bririro.domain.model.Provider

internal suspend fun XtreamPageLoader.fetchPagedSeries(
    page: Int,
    provider: Provider
): Any? = contentStore.execute(provider.id) {
    fetchPageSeries(page, provider)
}
