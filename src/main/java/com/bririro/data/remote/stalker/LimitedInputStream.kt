/*
 * Wraps an input stream and counts every byte read, throwing an IOException with the callback's
 * message once the running total passes 64 MiB.
 */
package com.bririro.data.remote.stalker

import java.io.IOException
import java.io.InputStream

class LimitedInputStream(
    private val delegate: InputStream,
    private val onOverflow: () -> String
) : InputStream() {
    private var bytesRead = 0L

    // 64 MiB
    private val maxBytes: Long = 67108864L

    override fun read(): Int {
        val value = delegate.read()
        if (value >= 0) {
            bytesRead += 1
            if (bytesRead > maxBytes) throw IOException(onOverflow())
        }
        return value
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        val count = delegate.read(buffer, offset, length)
        // Only positive counts are added, so end of stream and zero-length reads leave the total
        // unchanged.
        if (count > 0) {
            bytesRead += count.toLong()
            if (bytesRead > maxBytes) throw IOException(onOverflow())
        }
        return count
    }

    override fun available(): Int = delegate.available()

    override fun close() {
        delegate.close()
    }
}
