package com.bririro.data.remote.xtream

import com.bririro.data.remote.dto.XtreamSeriesInfoResponse
import com.bririro.data.remote.dto.XtreamAuthResponse
import com.bririro.data.remote.dto.XtreamCategory
import com.bririro.data.remote.dto.XtreamSeriesItem
import com.bririro.data.remote.dto.XtreamStream
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Result
import com.bririro.domain.model.Series
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeToSequence
import okhttp3.Dispatcher
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

/**
 * The player_api.php client of one account. The fetch functions of this package (fetchAuth,
 * fetchCategories, fetchStreams, fetchSeries, fetchEpg ...) run one request each through
 * [clientFor]; this class adds the shared pieces they use and the [XtreamApi] operations on top.
 */
class XtreamApiClient(
    private val okHttpClient: OkHttpClient,
    internal val json: Json,
    val serverUrl: String,
    val username: String,
    val password: String,
    val providerId: Long = 0L,
) : XtreamApi {
    private val dispatcher: Dispatcher by lazy { setDispatcher(this) }
    private val clients = ConcurrentHashMap<XtreamProfile, OkHttpClient>()

    /** The shared client with the timeouts of [profile] and this account's own dispatcher. */
    internal fun clientFor(profile: XtreamProfile): OkHttpClient = clients.getOrPut(profile) {
        okHttpClient.newBuilder()
            .dispatcher(dispatcher)
            .connectTimeout(profile.connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(profile.readTimeoutSeconds, TimeUnit.SECONDS)
            .callTimeout(profile.callTimeoutSeconds, TimeUnit.SECONDS)
            .build()
    }

    /** Action, host, path and query keys of [url]; the hint names it without credentials. */
    internal fun endpointDescriptor(url: String): EndpointDescriptor {
        val parsed = url.toHttpUrlOrNull()
            ?: return EndpointDescriptor(null, null, null, XtreamUrlBuilder.sanitize(url.substringBefore('?')), emptySet())
        val action = parsed.queryParameter("action")
        val hint = parsed.host + parsed.encodedPath + (action?.let { "?action=$it" } ?: "")
        return EndpointDescriptor(action, parsed.host, parsed.encodedPath, hint, parsed.queryParameterNames)
    }

    /**
     * Body budget of an endpoint in bytes, null for none. Sign-in and category answers are small;
     * the full catalogue lists are streamed and get the largest budget.
     */
    internal fun responseLimit(descriptor: EndpointDescriptor): Long? = when (descriptor.action) {
        null, "" -> 2L * MIB
        "get_live_categories", "get_vod_categories", "get_series_categories" -> 8L * MIB
        "get_short_epg", "get_simple_data_table" -> 32L * MIB
        "get_vod_info", "get_series_info" -> 16L * MIB
        "get_live_streams", "get_vod_streams", "get_series" -> 512L * MIB
        else -> null
    }

    /** Reads up to [PEEK_BYTES] leading bytes, which fit the fetches' pushback buffer. */
    internal fun readBody(stream: InputStream): ByteArray {
        val buffer = ByteArray(PEEK_BYTES)
        var total = 0
        while (total < PEEK_BYTES) {
            val n = stream.read(buffer, total, PEEK_BYTES - total)
            if (n < 0) break
            total += n
        }
        return buffer.copyOf(total)
    }

    /**
     * The error a body's leading text shows before decoding: an HTML page (a login form, a proxy
     * or Cloudflare page) where JSON was expected. Null when the body looks like JSON.
     */
    internal fun envelopeError(payload: String, contentType: String?, descriptor: EndpointDescriptor): Exception? {
        val text = payload.trimStart('\uFEFF', ' ', '\n', '\r', '\t')
        val html = contentType?.contains("html", ignoreCase = true) == true || text.startsWith("<")
        if (html) {
            return XtreamRuntimeException(
                message = "Unexpected non-JSON response from ${descriptor.hint}" +
                    (previewSuffix(payload)?.let { " (preview=$it)" } ?: ""),
            )
        }
        return null
    }

    /** The first characters of a body on one line, credentials removed; null when blank. */
    internal fun previewSuffix(payload: String): String? {
        val line = payload.replace(Regex("\\s+"), " ").trim()
        if (line.isEmpty()) return null
        return XtreamUrlBuilder.sanitize(line.take(PREVIEW_CHARS))
    }

    /**
     * Decodes a JSON array body item by item within the byte budget [max] (plus one MiB of slack),
     * handing each item and its index to [onItem]; stops early when [onItem] returns false.
     * Returns the number of items handed over.
     */
    internal fun streamBody(
        body: okhttp3.ResponseBody,
        descriptor: EndpointDescriptor,
        contentType: String?,
        max: Long?,
        deserializer: kotlinx.serialization.DeserializationStrategy<Any>,
        onItem: (Any?, Any?) -> Boolean,
    ): Int {
        val budget = max?.plus(MIB)
        if (budget != null && body.contentLength() > budget) {
            throw XtreamResponseTooLargeException(body.contentLength(), budget, descriptor.hint)
        }
        val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
        java.io.PushbackInputStream(ByteBudgetInputStream(body.byteStream(), descriptor, budget), PEEK_BYTES).use { stream ->
            val head = readBody(stream)
            if (head.isEmpty()) throw XtreamRuntimeException(message = "Empty response body from ${descriptor.hint}")
            val payload = String(head, charset)
            envelopeError(payload, contentType, descriptor)?.let { throw it }
            stream.unread(head)
            var count = 0
            try {
                for (item in json.decodeToSequence(stream, deserializer, kotlinx.serialization.json.DecodeSequenceMode.ARRAY_WRAPPED)) {
                    val keepGoing = onItem(item, count)
                    count++
                    if (!keepGoing) break
                }
            } catch (e: kotlinx.serialization.SerializationException) {
                throw XtreamRuntimeException(e, "Malformed JSON from ${descriptor.hint}${previewSuffix(payload)?.let { " (preview=$it)" } ?: ""}")
            }
            return count
        }
    }

    private fun apiUrl(action: String?, query: Map<String, Any?> = emptyMap()) =
        XtreamUrlBuilder.buildUrl(serverUrl, username, password, action, query)

    private suspend fun <T> call(block: suspend () -> T): Result<T> = try {
        Result.success(withContext(Dispatchers.IO) { block() })
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.error(XtreamUrlBuilder.sanitize(e.message ?: e.javaClass.simpleName), e)
    }

    /** A series' seasons and episodes, the panel's get_series_info answer (the given XtreamSyncJob's fetch). */
    suspend fun fetchStream(seriesId: Long): Result<XtreamSeriesInfoResponse> =
        call { fetchJson(apiUrl("get_series_info", mapOf("series_id" to seriesId)), XtreamProfile.STANDARD) }

    /** Signs in; auth 0 in the answer is reported as an [XtreamAuthException]. */
    override suspend fun authenticate(): Result<XtreamAuthResponse> = call {
        val response = fetchAuth(XtreamUrlBuilder.buildApiUrl(serverUrl, username, password), XtreamProfile.STANDARD)
        if (response.userInfo.auth != 1) {
            throw XtreamAuthException(401, response.userInfo.message?.takeIf { it.isNotBlank() } ?: "Invalid username or password")
        }
        response
    }

    override suspend fun getLiveCategories(): Result<List<Category>> = categories("get_live_categories", ContentType.LIVE)

    override suspend fun getVodCategories(): Result<List<Category>> = categories("get_vod_categories", ContentType.MOVIE)

    override suspend fun getSeriesCategories(): Result<List<Category>> = categories("get_series_categories", ContentType.SERIES)

    private suspend fun categories(action: String, type: ContentType): Result<List<Category>> = call {
        fetchCategories(apiUrl(action), XtreamProfile.STANDARD).mapNotNull { it.toCategory(type) }
    }

    override suspend fun getLiveStreams(providerId: Long, categoryId: String?): Result<List<Channel>> = call {
        val categories = fetchCategories(apiUrl("get_live_categories"), XtreamProfile.STANDARD)
        val adult = categories.filter { isAdultName(it.categoryName) }.mapTo(HashSet()) { it.categoryId }
        val names = categories.associate { it.categoryId to it.categoryName }
        fetchStreams(apiUrl("get_live_streams", mapOf("category_id" to categoryId)), XtreamProfile.HEAVY_CATALOG)
            .map { toChannel(it, adult).copy(providerId = providerId, categoryName = it.categoryId?.let(names::get)) }
    }

    override suspend fun getVodStreams(providerId: Long, categoryId: String?): Result<List<Movie>> = call {
        val categories = fetchCategories(apiUrl("get_vod_categories"), XtreamProfile.STANDARD)
        val adult = categories.filter { isAdultName(it.categoryName) }.mapTo(HashSet()) { it.categoryId }
        val names = categories.associate { it.categoryId to it.categoryName }
        fetchStreams(apiUrl("get_vod_streams", mapOf("category_id" to categoryId)), XtreamProfile.HEAVY_CATALOG)
            .map { toMovie(it, adult).copy(providerId = providerId, categoryName = it.categoryId?.let(names::get)) }
    }

    override suspend fun getSeries(providerId: Long, categoryId: String?): Result<List<Series>> = call {
        val categories = fetchCategories(apiUrl("get_series_categories"), XtreamProfile.STANDARD)
        val adult = categories.filter { isAdultName(it.categoryName) }.mapTo(HashSet()) { it.categoryId }
        val names = categories.associate { it.categoryId to it.categoryName }
        fetchSeries(apiUrl("get_series", mapOf("category_id" to categoryId)), XtreamProfile.HEAVY_CATALOG)
            .map { toSeries(it, adult, names).copy(providerId = providerId) }
    }

    override fun toChannel(stream: XtreamStream, adultCategoryIds: Set<String>): Channel {
        val name = stream.name?.trim().orEmpty()
        require(stream.streamId > 0) { "live stream without stream_id" }
        return Channel(
            id = stream.streamId,
            streamId = stream.streamId,
            name = name,
            logoUrl = stream.streamIcon?.takeIf { it.isNotBlank() },
            categoryId = stream.categoryId?.toLongOrNull(),
            streamUrl = XtreamUrlBuilder.buildStreamUrl(serverUrl, username, password, XtreamStreamKind.LIVE, stream.streamId, "ts"),
            epgChannelId = stream.epgChannelId?.takeIf { it.isNotBlank() },
            number = (stream.num ?: 0L).toInt(),
            catchUpSupported = (stream.tvArchive ?: 0) == 1,
            catchUpDays = stream.tvArchiveDuration ?: 0,
            providerId = providerId,
            isAdult = stream.isAdult == 1 || stream.categoryId in adultCategoryIds,
        )
    }

    override fun toMovie(stream: XtreamStream, adultCategoryIds: Set<String>): Movie {
        require(stream.streamId > 0) { "VOD stream without stream_id" }
        val extension = stream.containerExtension?.takeIf { it.isNotBlank() } ?: "mp4"
        return Movie(
            id = stream.streamId,
            streamId = stream.streamId,
            name = stream.name?.trim().orEmpty(),
            posterUrl = stream.streamIcon?.takeIf { it.isNotBlank() },
            categoryId = stream.categoryId?.toLongOrNull(),
            streamUrl = XtreamUrlBuilder.buildStreamUrl(serverUrl, username, password, XtreamStreamKind.VOD, stream.streamId, extension),
            containerExtension = extension,
            rating = stream.rating?.toFloatOrNull() ?: 0f,
            tmdbId = stream.tmdb?.toLongOrNull(),
            providerId = providerId,
            isAdult = stream.isAdult == 1 || stream.categoryId in adultCategoryIds,
            addedAt = stream.added?.toLongOrNull() ?: 0L,
        )
    }

    override fun toSeries(item: XtreamSeriesItem, adultCategoryIds: Set<String>, categoryNameMap: Map<String, String>?): Series {
        require(item.seriesId > 0) { "series without series_id" }
        val backdrop = when (val raw = item.backdropPath) {
            is JsonArray -> (raw.firstOrNull() as? JsonPrimitive)?.contentOrNull
            is JsonPrimitive -> raw.contentOrNull
            else -> null
        }
        return Series(
            id = item.seriesId,
            seriesId = item.seriesId,
            name = item.name?.trim().orEmpty(),
            posterUrl = item.cover?.takeIf { it.isNotBlank() },
            backdropUrl = backdrop?.takeIf { it.isNotBlank() },
            categoryId = item.categoryId?.toLongOrNull(),
            categoryName = item.categoryId?.let { categoryNameMap?.get(it) },
            plot = item.plot,
            cast = item.cast,
            director = item.director,
            genre = item.genre,
            releaseDate = item.releaseDate,
            rating = item.rating?.toFloatOrNull() ?: 0f,
            tmdbId = item.tmdb?.toLongOrNull(),
            youtubeTrailer = item.youtubeTrailer,
            episodeRunTime = item.episodeRunTime,
            lastModified = item.lastModified?.toLongOrNull() ?: 0L,
            providerId = providerId,
            isAdult = item.categoryId in adultCategoryIds,
        )
    }

    private fun XtreamCategory.toCategory(type: ContentType): Category? {
        val id = categoryId.toLongOrNull() ?: return null
        return Category(id = id, categoryId = id, name = categoryName, parentId = parentId?.takeIf { it > 0 }, type = type, isAdult = isAdultName(categoryName))
    }

    companion object {
        private const val MIB = 1_048_576L
        private const val PEEK_BYTES = 512
        private const val PREVIEW_CHARS = 120
        private val ADULT_WORDS = Regex("(?<![a-z0-9])(xxx|adults?|18\\+)(?![a-z0-9])", RegexOption.IGNORE_CASE)

        internal fun isAdultName(name: String): Boolean = ADULT_WORDS.containsMatchIn(name)

        /** The dispatcher of one client: at most four requests at a time to its panel. */
        @JvmStatic
        fun setDispatcher(client: XtreamApiClient): Dispatcher =
            Dispatcher(client.okHttpClient.dispatcher.executorService).apply {
                maxRequests = 16
                maxRequestsPerHost = 4
            }
    }
}
