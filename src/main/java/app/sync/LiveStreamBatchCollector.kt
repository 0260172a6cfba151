/*
 * Receives each live stream as it is parsed and adds it to a shared batch. The batch, seen set,
 * counters and flag belong to the caller and are shared with LiveCatalogSource.flushBatch.
 */
package app.sync

import com.bririro.data.remote.dto.XtreamStream
import com.bririro.data.remote.xtream.XtreamApiClient
import com.bririro.domain.model.Provider
import kotlin.jvm.internal.Ref

internal class LiveStreamBatchCollector(
    private val sink: CategoryBuilder, private val syncer: LiveCatalogSource, private val client: XtreamApiClient, private val provider: Provider, private val batch: ArrayList<XtreamStream>, private val seen: HashSet<Long>, private val counter: Ref.IntRef, private val total: Ref.IntRef, private val flag: kotlin.jvm.internal.Ref.ObjectRef<Any?>
) : suspend (XtreamStream) -> Unit {

    override suspend fun invoke(stream: XtreamStream) {
        batch.add(stream)
        // counter counts every stream received, whether or not it has been flushed yet.
        counter.element++
        // Write the collected streams out in chunks of 500
        if (batch.size >= 500) {
            LiveCatalogSource.flushBatch(batch, syncer, provider, client, seen, sink, flag, total)
        }
    }
}
