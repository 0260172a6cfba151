/*
 * Accepts a URL only when it holds no newline, carriage return or tab, including percent-encoded
 * forms, and has a scheme in a fixed allowed set.
 */
package app.classification

import java.net.URI
import java.util.Locale

object UrlSchemes {
    @JvmField
    val allowedSchemes: Set<String> = setOf("http", "https", "rtsp", "rtsps", "rtmp", "file", "content")

    @JvmStatic
    fun isAllowedUrl(url: String): Boolean {
        var decoded = url
        // Decoded twice so that double-encoded control characters are caught as well
        for (i in 0 until 2) {
            decoded = decoded.replace("%0A", "\n", true).replace("%0D", "\r", true).replace("%09", "\t", true)
        }
        for (i2 in 0 until decoded.length) {
            val c = decoded[i2]
            if (c == '\n' || c == '\r' || c == '\t') {
                return false
            }
        }
        // The scheme comes from the original trimmed URL; a parse failure or a relative URL with
        // no scheme gives null and so false.
        val scheme = runCatching { URI(url.trim()).scheme }.getOrNull()
        if (scheme != null) {
            // Lowercasing with the root locale makes "HTTPS" match too.
            val lowerCase = scheme.lowercase(Locale.ROOT)
            if (allowedSchemes.contains(lowerCase)) {
                return true
            }
        }
        return false
    }
}
