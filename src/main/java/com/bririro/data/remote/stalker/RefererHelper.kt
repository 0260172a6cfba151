package com.bririro.data.remote.stalker

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The Referer a portal expects: its /c/ page. Null for URLs that are not on a Stalker portal
 * (no portal.php, load.php or /c/ path).
 */
object RefererHelper {
    fun refererFor(url: String): String? {
        val parsed = url.toHttpUrlOrNull() ?: return null
        val path = parsed.encodedPath
        val origin = parsed.scheme + "://" + parsed.host + (if (parsed.port != defaultPort(parsed.scheme)) ":${parsed.port}" else "")
        return when {
            path.contains("/stalker_portal/") -> "$origin/stalker_portal/c/"
            path.endsWith("/portal.php") || path.endsWith("/load.php") || path.endsWith("/c/") || path.endsWith("/c") ->
                origin + path.substringBeforeLast('/').removeSuffix("/server").removeSuffix("/c") + "/c/"
            else -> null
        }
    }

    private fun defaultPort(scheme: String) = if (scheme == "https") 443 else 80
}
