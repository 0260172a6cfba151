/*
 * Runs one series page through the content store with a 60000 limit, labelled by page number.
 */
package app.sync

import com.bririro.domain.model.Provider

suspend fun SeriesPageContinuation(
    page: Int,
    syncer: XtreamSyncService,
    provider: Provider
): Any? {
    return syncer.contentStore.executeWithTimeout(
        60000L,
        "series page $page",
        PagedSeriesRunner(page, syncer, null, provider)
    )
}
