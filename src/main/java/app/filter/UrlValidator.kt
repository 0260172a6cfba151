package app.filter

import java.net.URI

/** Checks an address that a playlist or provider names before the app fetches it. */
object UrlValidator {
    /** Null when [url] is an absolute http(s) or file address with a host or path; else why it is not. */
    fun validate(url: String): String? {
        val uri = runCatching { URI(url.trim()) }.getOrNull() ?: return "Malformed URL"
        return when (uri.scheme?.lowercase()) {
            "http", "https" -> if (uri.host.isNullOrBlank()) "URL has no host" else null
            "file" -> if (uri.path.isNullOrBlank()) "URL has no path" else null
            else -> "Unsupported URL scheme"
        }
    }
}
