package com.bririro.data.remote.stalker

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * [StalkerApiService] over OkHttp. Requests carry the box's headers and MAC cookie; a failed call
 * with a token is retried once on the portal's other load endpoint (portal.php and
 * stalker_portal/server/load.php).
 */
class OkHttpStalkerApi(
    private val okHttpClient: OkHttpClient,
    override val json: Json,
) : StalkerApiService {

    override fun loadUrlFor(portalUrl: String): String {
        var url = portalUrl.trim().trimEnd('/')
        if (!url.startsWith("http://", true) && !url.startsWith("https://", true)) url = "http://$url"
        if (url.endsWith("/portal.php") || url.endsWith("/load.php")) return url
        url = url.removeSuffix("/c").trimEnd('/')
        return if (url.endsWith("/stalker_portal")) "$url/server/load.php" else "$url/portal.php"
    }

    /** [url] with the query values and the JsHttpRequest marker portals expect. */
    fun buildUrl(url: String, query: Map<String, String>): String {
        val builder = url.toHttpUrl().newBuilder()
        for ((key, value) in query) builder.addQueryParameter(key, value)
        builder.addQueryParameter("JsHttpRequest", "1-xml")
        return builder.build().toString()
    }

    /** The portal's other load endpoint, or null when [url] is neither. */
    fun alternateUrl(url: String): String? = when {
        url.contains("/stalker_portal/server/load.php") -> url.replace("/stalker_portal/server/load.php", "/portal.php")
        url.contains("/portal.php") -> url.replace("/portal.php", "/stalker_portal/server/load.php")
        else -> null
    }

    /** Runs [request] and returns the js element of the answer, cast to the caller's type. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> execute(request: Request, action: String?): T {
        val text = requestBody(request, action)
        if (text.isBlank()) throw IOException("Stalker ${action.orEmpty()} empty body")
        val root = json.parseToJsonElement(text)
        return ((root as? JsonObject)?.get("js") ?: throw IOException("Stalker ${action.orEmpty()} answer without js")) as T
    }

    override suspend fun call(
        loadUrl: String,
        referer: String,
        profile: DeviceProfile,
        token: String?,
        query: Map<String, String>,
    ): JsonElement = SendRequestWithRetry<JsonElement>(query, token, this, loadUrl, profile, referer)()

    private fun items(js: JsonElement): List<JsonElement> = when (js) {
        is JsonArray -> js
        is JsonObject -> when (val data = js["data"]) {
            is JsonArray -> data
            is JsonObject -> data.values.flatMap { (it as? JsonArray) ?: emptyList() }
            else -> emptyList()
        }
        else -> emptyList()
    }

    /** Hands each item of a list answer to [onItem]; returns how many there were. */
    suspend fun executeStream(request: Request, action: String?, onItem: suspend (ChannelDto) -> Unit): Int {
        val list = items(execute<JsonElement>(request, action))
        for (item in list) onItem(json.decodeFromJsonElement(ChannelDto.serializer(), item))
        return list.size
    }

    /** Hands each guide entry to [onProgram], with its channel id replaced by [channelIdOverride] when given. */
    suspend fun executeEpg(
        request: Request,
        action: String?,
        channelIdOverride: String?,
        onProgram: suspend (ChannelDto) -> Unit,
    ): Int {
        val list = items(execute<JsonElement>(request, action))
        for (item in list) {
            val dto = json.decodeFromJsonElement(ChannelDto.serializer(), item)
            onProgram(if (channelIdOverride != null) dto.copy(chId = channelIdOverride) else dto)
        }
        return list.size
    }

    /** The js element of the answer to [request]. */
    suspend fun requestJson(request: Request, action: String?): JsonElement = execute(request, action)

    /** The answer to [request] as text, capped at 64 MiB. */
    suspend fun requestBody(request: Request, action: String?): String = withContext(Dispatchers.IO) {
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Stalker ${action.orEmpty()} HTTP ${response.code}")
            val body = response.body ?: throw IOException("Stalker ${action.orEmpty()} empty body")
            LimitedInputStream(body.byteStream()) { "Stalker ${action.orEmpty()} response exceeds 64 MiB" }
                .bufferedReader().use { it.readText() }
        }
    }

    suspend fun loadOnly(session: StalkerSession, profile: DeviceProfile): StalkerAccountInfoDto? {
        val js = call(session.loadUrl, session.portalReferer, profile, session.token, mapOf("type" to "account_info", "action" to "get_main_info"))
        return (js as? JsonObject)?.let { json.decodeFromJsonElement(StalkerAccountInfoDto.serializer(), it) }
    }

    private suspend fun genres(session: StalkerSession, profile: DeviceProfile, token: String, type: String, action: String) =
        StalkerCategoriesResponseDto(
            items(call(session.loadUrl, session.portalReferer, profile, token, mapOf("type" to type, "action" to action)))
                .map { json.decodeFromJsonElement(StalkerGenreDto.serializer(), it) },
        )

    /** Live genres. */
    suspend fun loadWithToken(session: StalkerSession, profile: DeviceProfile, token: String): StalkerCategoriesResponseDto =
        genres(session, profile, token, "itv", "get_genres")

    /** VOD categories. */
    suspend fun loadWithTokenQuery(session: StalkerSession, profile: DeviceProfile, token: String): StalkerCategoriesResponseDto =
        genres(session, profile, token, "vod", "get_categories")

    private suspend fun page(session: StalkerSession, profile: DeviceProfile, token: String, query: Map<String, String>): StalkerPageDto {
        val js = call(session.loadUrl, session.portalReferer, profile, token, query)
        return if (js is JsonObject) json.decodeFromJsonElement(StalkerPageDto.serializer(), js) else StalkerPageDto()
    }

    /** One page of all live channels. */
    suspend fun loadPaged(session: StalkerSession, profile: DeviceProfile, token: String, page: Int): StalkerPageDto =
        page(session, profile, token, mapOf("type" to "itv", "action" to "get_ordered_list", "genre" to "*", "p" to page.toString()))

    /** One page of all films. */
    suspend fun loadPagedToken(session: StalkerSession, profile: DeviceProfile, token: String, page: Int): StalkerPageDto =
        page(session, profile, token, mapOf("type" to "vod", "action" to "get_ordered_list", "category" to "*", "p" to page.toString()))

    companion object {
        /**
         * Runs [request]; a failure is retried on the alternate endpoint of [url] until [attempt]
         * reaches one retry.
         */
        @JvmStatic
        suspend fun fetchWithRetry(api: OkHttpStalkerApi, request: Request, action: String?, url: String, attempt: Int): JsonElement =
            try {
                api.execute<JsonElement>(request, action)
            } catch (e: IOException) {
                val alternate = api.alternateUrl(url)
                if (attempt >= 1 || alternate == null) throw e
                val query = request.url.queryParameterNames.filter { it != "JsHttpRequest" }
                    .associateWith { request.url.queryParameter(it).orEmpty() }
                val retry = request.newBuilder().url(api.buildUrl(alternate, query))
                    .header("Referer", RefererHelper.refererFor(alternate) ?: alternate).build()
                fetchWithRetry(api, retry, action, alternate, attempt + 1)
            }

        /** A js value as text: strings unquoted, null as null. */
        internal fun text(element: JsonElement?): String? = when (element) {
            null, JsonNull -> null
            is JsonPrimitive -> element.content
            else -> element.toString()
        }
    }
}
