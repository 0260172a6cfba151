package app.sync

import com.bririro.data.remote.dto.XtreamSeriesItem
import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.data.remote.xtream.XtreamApiClient
import com.bririro.domain.model.Provider
import kotlin.jvm.internal.Ref

/** Told of each page of a paged series catalogue load: the pages read and the series taken so far. */
class SeriesSyncProgress(private val onPage: (pages: Int, series: Int) -> Unit = { _, _ -> }) {
    fun report(pages: Int, series: Int) = onPage(pages, series)
}

/**
 * Reads the provider's series list a page at a time (from the page after [pagesFetched]) until a page brings
 * nothing new: each series not in [seenIds] goes into [batch]; the counters and [progress] follow; [syncState]
 * holds the batch when done.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun XtreamSyncService.importSeriesCatalog(
    progress: SeriesSyncProgress,
    xtreamApi: XtreamApi,
    provider: Provider,
    batch: ArrayList<*>,
    seenIds: HashSet<*>,
    pagesFetched: Ref.IntRef,
    seriesSynced: Ref.IntRef,
    syncState: Ref.ObjectRef<Any?>,
): Any? {
    val items = batch as ArrayList<XtreamSeriesItem>
    val seen = seenIds as HashSet<Long>
    val loader = XtreamPageLoader(xtreamApi as XtreamApiClient)
    while (true) {
        val page = loader.fetchSeriesPage(pagesFetched.element + 1, provider) as List<XtreamSeriesItem>
        val fresh = page.filter { seen.add(it.seriesId) }
        if (fresh.isEmpty()) break
        items += fresh
        pagesFetched.element++
        seriesSynced.element += fresh.size
        progress.report(pagesFetched.element, seriesSynced.element)
    }
    syncState.element = items
    return items
}
