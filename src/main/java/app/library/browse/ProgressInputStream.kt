/*
 * Counts the bytes read through a wrapped stream into a shared total and calls reportProgress each
 * time at least another 1 MiB has passed since the last report.
 */
package app.library.browse

import java.io.FilterInputStream
import java.io.InputStream
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref

internal class ProgressInputStream(
    stream: InputStream,
    private val bytesRead: AtomicLong,
    private val lastReported: Ref.LongRef,
    private val progressCallback: (String) -> Unit,
    private val processedCount: AtomicInteger,
) : FilterInputStream(stream) {
        // Reports progress once at least 1 MiB has been read since the last report.
        private fun report(count: Int) {
            if (count > 0) {
                val total = bytesRead.addAndGet(count.toLong())
                // The threshold is measured from the last report, not from multiples: reads of 600
                // KiB and 500 KiB give 1,126,400 bytes, which reports and makes that the new mark.
                if (total - lastReported.element >= 1024 * 1024) {
                    lastReported.element = total
                    reportProgress(progressCallback, processedCount, bytesRead)
                }
            }
        }

        override fun read(): Int {
            val b = super.read()
            // End of stream counts as 0, and a -1 from the bulk read is skipped by report.
            report(if (b >= 0) 1 else 0)
            return b
        }

        override fun read(b: ByteArray, off: Int, len: Int): Int {
            val n = super.read(b, off, len)
            report(n)
            return n
        }
}
