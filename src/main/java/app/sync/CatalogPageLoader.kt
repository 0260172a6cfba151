/*
 * Runs a heavy catalog page load for one provider by wrapping a HeavyCatalogPageLoader call in the
 * repository's request executor: first executeWith for the provider, then execute with the HEAVY
 * content type.
 */
package app.sync

import app.sync.ContentType2 as ContentType
import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.domain.model.Provider
import kotlin.jvm.internal.Ref

/**
 * The page list, id set and Ref holders go to the inner loader unchanged, so any updates it makes
 * stay visible to whoever built this loader.
 */
class CatalogPageLoader(
    private val context: SyncContext,
    private val source: SyncRepository,
    private val api: XtreamApi,
    private val provider: Provider,
    private val collectedPages: ArrayList<Any?>,
    private val seenIds: HashSet<Long>,
    private val countRef: Ref.IntRef,
    private val totalRef: Ref.IntRef,
    private val stopFlag: Ref.BooleanRef
) {
    suspend fun load(): Any? {
        return source.requestExecutor.executeWith(provider.id) {
            source.requestExecutor.execute(
                providerId = provider.id,
                contentType = ContentType.HEAVY,
                builder = {
                    HeavyCatalogPageLoader(
                        context,
                        source,
                        api,
                        provider,
                        collectedPages,
                        seenIds,
                        countRef,
                        totalRef,
                        stopFlag
                    ).load()
                }
            )
        }
    }
}
