/*
 * Wraps an InputStream and adds up the bytes returned by both read overloads, throwing
 * XtreamResponseTooLargeException once the running total passes maxAllowedBytes; a null budget
 * only counts. The total is a plain field with no locking.
 */
package com.bririro.data.remote.xtream

internal class ByteBudgetInputStream(
    private val delegate: java.io.InputStream,
    private val descriptor: EndpointDescriptor,
    private val maxAllowedBytes: Long?
) : java.io.InputStream() {
    private var totalBytesRead = 0L

    override fun read(): Int {
        val value = delegate.read()
        if (value != -1) {
            countBytes(1L)
        }
        return value
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val count = delegate.read(b, off, len)
        // count > 0 skips both -1 at end of stream and zero-length reads.
        if (count > 0) {
            countBytes(count.toLong())
        }
        return count
    }

    override fun close() {
        delegate.close()
    }

    fun countBytes(count: Long) {
        totalBytesRead += count
        val budget = maxAllowedBytes
        // The check is strict: with a budget of 100, exactly 100 bytes pass, while reads of 50
        // then 60 throw at 110, after the second read has already filled b.
        if (budget != null && totalBytesRead > budget) {
            throw XtreamResponseTooLargeException(
                hint = descriptor.hint,
                observedBytes = totalBytesRead,
                maxAllowedBytes = budget
            )
        }
    }
}
