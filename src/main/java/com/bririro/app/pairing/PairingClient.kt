package com.bririro.app.pairing

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.json.JSONObject

class PairingClient(internal val client: OkHttpClient) {

    companion object {
        const val BASE_URL = "https://pair.service.example"
        const val VERIFICATION_URL = "pair.service.example"
        internal val JSON = "application/json; charset=utf-8".toMediaType()

        /** Setting (JVM system property) that points the pairing service at another server, for example a local stand-in. */
        const val BASE_URL_PROPERTY = "bririro.pairing.baseUrl"

        /** The service root in force: the setting when present, else BASE_URL. */
        fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY, BASE_URL)
    }

    // Builds the playlist config of a ready pairing; null when a required field is missing.
    internal fun parseConfig(obj: JSONObject): PairingConfig? {
        // The EPG URL is optional for both types; blank or whitespace becomes null.
        val epgUrl = obj.optString("epgUrl").trim().takeIf { it.isNotBlank() }
        // The name the phone gave the playlist; blank or missing becomes null.
        val name = obj.optString("name").trim().takeIf { it.isNotBlank() }
        // Type matching ignores case; any other type yields null.
        return when (obj.optString("type").lowercase()) {
            "xtream" -> {
                val server = obj.optString("server").trim().takeIf { it.isNotBlank() } ?: return null
                val username = obj.optString("username").trim().takeIf { it.isNotBlank() } ?: return null
                // The password is not trimmed, so surrounding spaces are kept; only an all-blank
                // value is rejected.
                val password = obj.optString("password").takeIf { it.isNotBlank() } ?: return null
                XtreamConfig(server, username, password, epgUrl, name)
            }
            "m3u" -> {
                val url = obj.optString("url").trim().takeIf { it.isNotBlank() } ?: return null
                M3uConfig(url, epgUrl, name)
            }
            else -> null
        }
    }
}
