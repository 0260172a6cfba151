package com.bririro.data.remote.xtream

import java.net.URLEncoder

/**
 * Builds player_api.php and stream URLs for a panel, and strips credentials out of texts before
 * they are logged or shown.
 */
object XtreamUrlBuilder {
    private val CREDENTIAL_QUERY = Regex("((?:username|password|token)=)[^&\\s\"']*", RegexOption.IGNORE_CASE)
    private val CREDENTIAL_PATH = Regex("/(live|movie|series|timeshift)/[^/\\s]+/[^/\\s]+/")

    /** The panel's base address without trailing slashes or a trailing player_api.php. */
    fun normalizeBaseUrl(baseUrl: String): String {
        var url = baseUrl.trim().trimEnd('/')
        if (url.endsWith("player_api.php")) url = url.removeSuffix("player_api.php").trimEnd('/')
        if (!url.startsWith("http://", ignoreCase = true) && !url.startsWith("https://", ignoreCase = true)) {
            url = "http://$url"
        }
        return url
    }

    /** player_api.php with the credentials and nothing else: the sign-in request. */
    fun buildApiUrl(baseUrl: String, username: String, password: String): String =
        buildUrl(baseUrl, username, password, null)

    /** player_api.php with the credentials, an optional action and further query values. */
    fun buildUrl(
        baseUrl: String,
        username: String,
        password: String,
        action: String? = null,
        query: Map<String, Any?> = emptyMap(),
    ): String {
        val sb = StringBuilder(normalizeBaseUrl(baseUrl))
            .append("/player_api.php?username=").append(encode(username))
            .append("&password=").append(encode(password))
        if (!action.isNullOrBlank()) sb.append("&action=").append(encode(action))
        for ((key, value) in query) {
            if (value == null) continue
            sb.append('&').append(encode(key)).append('=').append(encode(value.toString()))
        }
        return sb.toString()
    }

    /** [buildUrl] with its action and query values named in order. */
    fun build(baseUrl: String, username: String, password: String, action: String?, query: Map<String, Any?>): String =
        buildUrl(baseUrl, username, password, action, query)

    /** The playable URL of one stream: /live|movie|series/user/pass/id.ext */
    fun buildStreamUrl(
        baseUrl: String,
        username: String,
        password: String,
        kind: XtreamStreamKind,
        streamId: Long,
        extension: String?,
    ): String {
        val ext = extension?.trim()?.trimStart('.')?.takeIf { it.isNotEmpty() } ?: if (kind == XtreamStreamKind.LIVE) "ts" else "mp4"
        return "${normalizeBaseUrl(baseUrl)}/${kind.path}/${encode(username)}/${encode(password)}/$streamId.$ext"
    }

    /** xmltv.php of the panel: the full guide of the account. */
    fun buildXmltvUrl(baseUrl: String, username: String, password: String): String =
        "${normalizeBaseUrl(baseUrl)}/xmltv.php?username=${encode(username)}&password=${encode(password)}"

    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    /** Replaces credential values in query strings and stream paths with "***". */
    fun sanitize(message: String): String =
        message.replace(CREDENTIAL_QUERY) { it.groupValues[1] + "***" }
            .replace(CREDENTIAL_PATH) { "/" + it.groupValues[1] + "/***/***/" }
}
