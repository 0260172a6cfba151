package app.util

import java.net.URI
import java.util.Locale

/** URL helpers for analytics and display. */
object UrlUtils {
    /**
     * The lower-case host of [url] ("http://Example.com:8080/x" gives "example.com"); a URL
     * without a scheme is read as http. Null when no host can be read.
     */
    @JvmStatic
    fun normalizeUrl(url: String?): String? {
        val trimmed = url?.trim().orEmpty()
        if (trimmed.isEmpty()) return null
        val withScheme = if (trimmed.contains("://")) trimmed else "http://$trimmed"
        val host = runCatching { URI(withScheme).host }.getOrNull() ?: return null
        return host.lowercase(Locale.ROOT).takeIf { it.isNotBlank() }
    }
}

/** See [UrlUtils.normalizeUrl]. */
fun String.normalizeUrl(): String? = UrlUtils.normalizeUrl(this)
