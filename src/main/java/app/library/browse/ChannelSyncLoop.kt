/*
 * Drains a channel of staged program batches, handing each batch to the session's write serializer
 * as a ProgramInsertTask and then updating counters the caller shares by reference. The first
 * batch is taken before the loop so that each pass accounts for the batch just submitted before it
 * fetches the next one.
 */
package app.library.browse

import android.os.SystemClock
import com.bririro.data.local.entity.ProgramStageEntity
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref

internal class ChannelSyncLoop(
    private val channel: Channel<List<ProgramStageEntity>>,
    private val repository: ContentSession,
    private val elapsedTotal: Ref.LongRef,
    private val processedCount: AtomicInteger,
    private val batchCounter: Ref.IntRef,
    private val progressStep: Ref.IntRef,
    private val progressCallback: (String) -> Unit,
    private val bytesTotal: AtomicLong,
) {
    suspend fun run() {
        val iterator = channel.iterator()
        // hasNext suspends until a batch arrives or the channel closes, so a channel closed with
        // no batches returns with no write and no counter change.
        if (!iterator.hasNext()) return
        var batch = iterator.next()
        var batchStart = SystemClock.elapsedRealtime()
        repository.writeSerializer.execute(ProgramInsertTask(repository, batch)::invoke)
        while (true) {
            // Adds the time from taking this batch to the return of execute.
            elapsedTotal.element += SystemClock.elapsedRealtime() - batchStart
            val processed = processedCount.addAndGet(batch.size)
            batchCounter.element += 1
            // Report progress after every 5000 newly stored programs.
            if (processed - progressStep.element >= 5_000) {
                // The step is set to the current count, not raised by 5000, so with 2000-item
                // batches and a step starting at 0, reports fire at 6000 and then 12000.
                progressStep.element = processed
                reportProgress(progressCallback, processedCount, bytesTotal)
            }
            if (!iterator.hasNext()) break
            batch = iterator.next()
            batchStart = SystemClock.elapsedRealtime()
            repository.writeSerializer.execute(ProgramInsertTask(repository, batch)::invoke)
        }
    }
}
