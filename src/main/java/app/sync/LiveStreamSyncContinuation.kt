/*
 * Fetches the provider's live stream list from the get_live_streams endpoint and feeds it item by
 * item into a LiveStreamBatchCollector, which flushes every 500 entries. The remainder is flushed
 * once the stream ends. All mutable state (batch, seen ids, counters, flag) is passed in and
 * shared by the collector and both flush calls.
 */
package app.sync

import com.bririro.data.remote.dto.XtreamStream
import com.bririro.data.remote.xtream.XtreamApiClient
import com.bririro.data.remote.xtream.XtreamProfile
import com.bririro.data.remote.xtream.XtreamUrlBuilder
import com.bririro.domain.model.Provider
import kotlin.jvm.internal.Ref

internal class LiveStreamSyncContinuation(
    private val sink: CategoryBuilder, private val syncer: LiveCatalogSource, private val provider: Provider, private val batch: ArrayList<XtreamStream>, private val seen: HashSet<Long>, private val client: XtreamApiClient, private val counter: Ref.IntRef, private val total: Ref.IntRef, private val flag: kotlin.jvm.internal.Ref.ObjectRef<Any?>
) : suspend () -> Int {

    override suspend fun invoke(): Int {
        val url = XtreamUrlBuilder.buildUrl(
            provider.serverUrl,
            provider.username,
            provider.password,
            "get_live_streams",
        )
        val collector = LiveStreamBatchCollector(sink, syncer, client, provider, batch, seen, counter, total, flag)
        val count: Int = syncer.streamClient.streamArray(
            url,
            XtreamProfile.HEAVY_CATALOG,
            XtreamStream.serializer(),
            collector,
        )
        // Write out whatever is left after the last full chunk
        LiveCatalogSource.flushBatch(batch, syncer, provider, client, seen, sink, flag, total)
        // Returns the count reported by streamArray, not the value held in counter.
        return count
    }
}
