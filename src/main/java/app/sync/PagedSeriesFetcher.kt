package app.sync

import com.bririro.domain.model.Provider

/**
 * Fetches a page of series metadata under the paged content context.
 */
internal suspend fun XtreamPageLoader.fetchPageSeries(
    page: Int,
    provider: Provider
): Any? = contentStore.executeTyped(provider.id, ContentContext.PAGED) {
    // Runs the page fetch inside the paged content context.
    fetchSeriesPage(page, provider)
}
