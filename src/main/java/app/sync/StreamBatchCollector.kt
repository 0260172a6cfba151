/*
 * Takes streams one at a time into a caller-owned batch and hands everything to
 * CatalogSource.flushBatch once the batch holds 500 items.
 */
package app.sync

import com.bririro.data.remote.dto.XtreamStream
import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.domain.model.Provider
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef

internal class StreamBatchCollector(
    private val cursor: CategoryBuilder,
    private val sync: CatalogSource,
    private val provider: Provider,
    private val client: XtreamApi,
    private val batch: ArrayList<XtreamStream>,
    private val seen: HashSet<String>,
    private val addedCount: IntRef,
    private val flushed: ObjectRef<Any?>,
    private val totalCount: IntRef
) {
    suspend operator fun invoke(value: XtreamStream) {
        batch.add(value)
        // Counts every item added, whether or not a flush follows, so 1,200 items leave addedCount
        // at 1,200.
        addedCount.element++
        if (batch.size >= 500) {
            // The list, the seen set and the refs are shared with the caller and mutated in place.
            CatalogSource.flushBatch(batch, sync, provider, client, seen, cursor, flushed, totalCount)
        }
    }
}
