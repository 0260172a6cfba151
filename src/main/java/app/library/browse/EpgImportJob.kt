/*
 * Streams an EPG response body into staged program rows. Bytes are counted for progress, then
 * either gunzipped or unwrapped by the session's decoders, and parsed by a writer that pushes
 * batches through a bounded channel to a consumer coroutine on the IO dispatcher. The Ref and
 * atomic parameters are counters and buffers shared with the caller, the writer and the consumer,
 * which update them while the job runs. The order matters: the consumer starts first, parsing runs
 * to its end, the leftover batch is sent, and only then is the channel closed and the consumer
 * joined.
 */
package app.library.browse

import android.os.SystemClock
import android.util.Log
import com.bririro.data.local.entity.ProgramStageEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.io.InputStream
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.GZIPInputStream

class EpgImportJob(
    private val body: okhttp3.ResponseBody,
    private val session: ContentSession,
    private val insertedCount: kotlin.jvm.internal.Ref.LongRef,
    private val progress: AtomicInteger,
    private val insertedBatches: kotlin.jvm.internal.Ref.IntRef,
    private val failedBatches: kotlin.jvm.internal.Ref.IntRef,
    private val onProgress: (String) -> Unit,
    private val bytesRead: AtomicLong,
    private val contentEncoding: String?,
    private val sourceName: String,
    private val providerId: Long,
    private val lastProgressAt: kotlin.jvm.internal.Ref.LongRef,
    private val parsedCount: kotlin.jvm.internal.Ref.IntRef,
    private val seenChannelIds: HashSet<String>,
    private val programHashes: HashMap<String, String>,
    private val acceptedCount: kotlin.jvm.internal.Ref.IntRef,
    private val rejectedCount: kotlin.jvm.internal.Ref.IntRef,
    private val lowerBound: Long,
    private val upperBound: Long,
    private val batchCount: kotlin.jvm.internal.Ref.IntRef,
    private val pendingPrograms: ArrayList<ProgramStageEntity>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // With room for two batches, a sender suspends once two batches are waiting, so parsing
        // can run at most that far ahead of storing.
        val channel = Channel<List<ProgramStageEntity>>(capacity = 2)
        // Parsed batches are stored by a separate consumer running on the IO dispatcher.
        val consumer = scope.launch(
            Dispatchers.IO,
            block = ProgramBatchConsumer(
                channel, session, insertedCount, progress, insertedBatches, failedBatches, onProgress, bytesRead, null
            )
        )
        val raw = body.byteStream()
        // use closes the body stream even when decoding or parsing throws.
        raw.use {
            // The counter sits below decompression, so bytesRead tracks bytes as received, not
            // decompressed bytes.
            val counting = ProgressInputStream(raw, bytesRead, lastProgressAt, onProgress, progress)
            // Matches gzip anywhere in the header and in any case; a null header means the body is
            // read as is.
            val gzip = contentEncoding != null && contentEncoding.contains("gzip", ignoreCase = true)
            val decompressed = if (gzip) GZIPInputStream(counting) else counting
            val limited = SizeLimitedInputStream(decompressed, 0)
            // Streams that were not gzip-encoded are left to the decoder to unwrap.
            val input: InputStream = if (gzip) limited else session.decoders.wrap(sourceName, limited)
            // Timing starts after the streams are set up, so the logged time covers only parsing.
            val start = SystemClock.elapsedRealtime()
            input.use {
                val writer = ProgramBatchWriter(
                    parsedCount, seenChannelIds, programHashes, acceptedCount, rejectedCount,
                    lowerBound, upperBound, batchCount, pendingPrograms, providerId, channel, null
                )
                // Runs until the whole input is consumed; the writer receives the channel and
                // pendingPrograms, which the code after this block drains.
                session.decoders.parse(input, writer)
            }
            Log.i(
                "EpgImport",
                "parse-stream done provider=$providerId parseTimeMs=${SystemClock.elapsedRealtime() - start}"
            )
        }
        // Send the last, partially filled batch before closing the channel.
        if (pendingPrograms.isNotEmpty()) {
            // Sends a copy, because clearing pendingPrograms afterwards would otherwise empty the
            // list the consumer receives.
            val batch = pendingPrograms.toList()
            pendingPrograms.clear()
            channel.send(batch)
        }
        // Closing tells the consumer that no more batches follow; join then suspends until it has
        // handled every batch already sent.
        channel.close()
        consumer.join()
    }
}
