/*
 * Middle step of the series chain: syncFullSeriesCatalog reaches it, and it opens a
 * provider-scoped store call, delegates to syncSeriesHeavy and returns that result.
 */
package app.sync

import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.domain.model.Provider
import kotlin.jvm.internal.Ref

/**
 * Runs the heavy series sync through the provider's content store.
 */
internal suspend fun XtreamSyncService.syncSeriesPaged(
    progress: SeriesSyncProgress,
    xtreamApi: XtreamApi,
    provider: Provider,
    batch: ArrayList<*>,
    seenIds: HashSet<*>,
    pagesFetched: Ref.IntRef,
    seriesSynced: Ref.IntRef,
    syncState: kotlin.jvm.internal.Ref.ObjectRef<Any?>
): Any? = contentStore.execute(provider.id) {
    // Named arguments guard against swapping pagesFetched and seriesSynced, which share the IntRef
    // type.
    syncSeriesHeavy(
        progress = progress,
        xtreamApi = xtreamApi,
        provider = provider,
        batch = batch,
        seenIds = seenIds,
        pagesFetched = pagesFetched,
        seriesSynced = seriesSynced,
        syncState = syncState
    )
}
