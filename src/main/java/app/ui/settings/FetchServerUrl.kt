/*
 * Reads a JSON document from ServerConfig.serverUrl with 8-second timeouts and builds a base URL
 * from its protocol and serverUrl fields.
 */
package app.ui.settings

import app.security.ServerConfig
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

suspend fun FetchServerUrl(): String? =
    runCatching {
        val connection = (URL(ServerConfig.serverUrl).openConnection() as HttpURLConnection).apply {
            connectTimeout = 8000
            readTimeout = 8000
        }
        if (connection.responseCode == HttpURLConnection.HTTP_OK) {
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            val json = JSONObject(body)
            val serverUrl = json.optString("serverUrl", "")
            if (serverUrl.isBlank()) null
            else "${json.optString("protocol", "http")}://$serverUrl"
        } else null
    }.getOrNull()
