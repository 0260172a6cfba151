/*
 * Bounds the paged series sync with the content store's timeout helper and returns whatever that
 * call yields.
 */
package app.sync

import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.domain.model.Provider
import kotlin.jvm.internal.Ref

/**
 * Runs the full series catalog sync with a 60 second timeout.
 */
internal suspend fun XtreamSyncService.syncFullSeriesCatalog(
    progress: SeriesSyncProgress,
    xtreamApi: XtreamApi,
    provider: Provider,
    batch: ArrayList<*>,
    seenIds: HashSet<*>,
    pagesFetched: Ref.IntRef,
    seriesSynced: Ref.IntRef,
    syncState: kotlin.jvm.internal.Ref.ObjectRef<Any?>
): Any? = contentStore.executeWithTimeout(60_000L, "full series catalog") {
    // The batch, the seen-id set and the counters pass down by reference, so the caller sees their
    // updates.
    syncSeriesPaged(progress, xtreamApi, provider, batch, seenIds, pagesFetched, seriesSynced, syncState)
}
