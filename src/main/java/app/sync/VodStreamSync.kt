/*
 * Downloads a provider's whole VOD catalogue page by page and feeds each stream to a
 * StreamBatchCollector, which flushes in batches of 500. The batch list, seen set and counters
 * belong to the caller and change in place. After pagination ends, a last flush writes the items
 * left below the threshold.
 */
package app.sync

import com.bririro.data.remote.dto.XtreamStream
import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.data.remote.xtream.XtreamProfile
import com.bririro.data.remote.xtream.XtreamUrlBuilder
import com.bririro.data.remote.xtream.fetchPaginatedWithProfile
import com.bririro.domain.model.Provider
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef

internal class VodStreamSync(
    private val cursor: CategoryBuilder,
    private val sync: CatalogSource,
    private val provider: Provider,
    private val client: XtreamApi,
    private val batch: ArrayList<XtreamStream>,
    private val seen: HashSet<String>,
    private val count: IntRef,
    private val offsetRef: IntRef,
    private val flag: ObjectRef<Any?>
) {
    suspend operator fun invoke(): Int {
        val url = XtreamUrlBuilder.buildUrl(
            provider.serverUrl, provider.username, provider.password,
            "get_vod_streams"
        )
        // Arguments map by position: count becomes the collector's added counter, flag its flushed
        // slot and offsetRef its total count.
        val collector = StreamBatchCollector(
            cursor, sync, provider, client, batch, seen, count, flag, offsetRef
        )
        // The Int from pagination passes through also unchanged; if pagination throws, the final
        // flush does not run.
        return sync.apiClient.fetchPaginatedWithProfile(
            url,
            XtreamProfile.HEAVY_CATALOG,
            XtreamStream.serializer()
        ) { collector(it) }.also {
            // Flush the items left over below the batch threshold
            CatalogSource.flushBatch(batch, sync, provider, client, seen, cursor, flag, offsetRef)
        }
    }
}
