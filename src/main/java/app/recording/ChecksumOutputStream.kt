/*
 * Bytes written here are not passed on anywhere; they only update the supplied checksum, so
 * streaming data through it yields that data's CRC32 or digest.
 */
package app.recording

import java.io.OutputStream
import java.security.MessageDigest
import java.util.zip.CRC32

// Mode 0 feeds a CRC32, any other mode a MessageDigest.
class ChecksumOutputStream(
    private val mode: Int,
    private val checksum: Any
) : OutputStream() {
    /**
     * Only the low eight bits of the int are used.
     */
    override fun write(b: Int) {
        when (mode) {
            0 -> (checksum as CRC32).update(b)
            else -> (checksum as MessageDigest).update(b.toByte())
        }
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        when (mode) {
            0 -> (checksum as CRC32).update(b, off, len)
            else -> (checksum as MessageDigest).update(b, off, len)
        }
    }
}
