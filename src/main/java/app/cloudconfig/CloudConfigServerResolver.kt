package app.cloudconfig

import app.security.ServerConfig
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Asks the config server (ServerConfig.serverUrl, the setting bririro.config.url) which panel is
 * current: it answers {"serverUrl": host[:port], "protocol": "http"|"https"}.
 */
class CloudConfigServerResolver(private val okHttpClient: OkHttpClient) {
    /** The current panel's base URL, or null when the config server can't be reached or answers nonsense. */
    suspend fun resolveCloudConfig(): String? = withContext(Dispatchers.IO) {
        runCatching {
            okHttpClient.newCall(Request.Builder().url(ServerConfig.serverUrl).build()).execute().use { response ->
                if (!response.isSuccessful) return@use null
                val config = Json.parseToJsonElement(response.body!!.string()).jsonObject
                val server = config["serverUrl"]?.jsonPrimitive?.content?.trim()?.trimEnd('/')
                val protocol = config["protocol"]?.jsonPrimitive?.content?.trim()?.lowercase()?.takeIf { it == "http" || it == "https" } ?: "http"
                when {
                    server.isNullOrBlank() -> null
                    server.contains("://") -> server
                    else -> "$protocol://$server"
                }
            }
        }.getOrNull()
    }

    companion object {
        /** The host (with its port when it has one) of a URL, lower-cased; null when there is none. */
        fun extractHost(url: String?): String? {
            val uri = runCatching { URI(url?.trim() ?: return null) }.getOrNull() ?: return null
            val host = uri.host?.lowercase()?.takeIf { it.isNotBlank() } ?: return null
            return if (uri.port != -1) "$host:${uri.port}" else host
        }
    }
}
