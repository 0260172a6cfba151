/*
 * Counts the bytes read through a wrapped stream and throws an IOException once 536,870,912 bytes
 * have been counted.
 */
package app.library.browse

import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream

internal class SizeLimitedInputStream(stream: InputStream) : FilterInputStream(stream) {
        /** The form the given EpgImportJob calls; the int (a defaults mask, always 0) is unused. */
        constructor(stream: InputStream, @Suppress("UNUSED_PARAMETER") unused: Int) : this(stream)
        private var total = 0L
        override fun read(): Int {
            // The check runs before each read, so one bulk read can push the count past the limit;
            // the next call then throws.
            if (total >= 536_870_912L) throw IOException("EPG response too large (>200 MB)")
            val v = super.read()
            if (v >= 0) total++
            return v
        }
        override fun read(b: ByteArray, off: Int, len: Int): Int {
            if (total >= 536_870_912L) throw IOException("EPG response too large (>200 MB)")
            val n = super.read(b, off, len)
            if (n > 0) total += n
            return n
        }
}
