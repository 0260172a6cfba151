/*
 * Third step of the series chain: syncSeriesPaged calls this, and it forwards every argument to
 * importSeriesCatalog inside a store call tagged HEAVY.
 */
package app.sync

import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.domain.model.Provider
import kotlin.jvm.internal.Ref

/**
 * Runs the series catalog import under the heavy content context.
 */
internal suspend fun XtreamSyncService.syncSeriesHeavy(
    progress: SeriesSyncProgress,
    xtreamApi: XtreamApi,
    provider: Provider,
    batch: ArrayList<*>,
    seenIds: HashSet<*>,
    pagesFetched: Ref.IntRef,
    seriesSynced: Ref.IntRef,
    syncState: kotlin.jvm.internal.Ref.ObjectRef<Any?>
): Any? = contentStore.executeTyped(provider.id, ContentContext.HEAVY) {
    // The Ref holders are passed on unchanged, so counts land in the caller's holders.
    importSeriesCatalog(progress, xtreamApi, provider, batch, seenIds, pagesFetched, seriesSynced, syncState)
}
