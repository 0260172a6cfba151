package app.sync

import com.bririro.data.remote.dto.XtreamCategory
import com.bririro.data.remote.dto.XtreamStream
import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.data.remote.xtream.XtreamApiClient
import com.bririro.data.remote.xtream.XtreamProfile
import com.bririro.data.remote.xtream.fetchPaginatedWithProfile
import com.bririro.data.remote.xtream.fetchSeries
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import kotlin.jvm.internal.Ref
import com.bririro.domain.model.Provider
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** What an Xtream catalogue request fetches (the request executor's domains). */
enum class Domain { CATEGORY }

/** The kinds of catalogue request that a provider's requests are counted under. */
enum class ContentType2 { CATEGORY, LIGHTWEIGHT, HEAVY, VOD }

/** How a category's items are fetched. */
enum class SyncMode { PAGED }

/** The kind of catalogue request a content-store step counts under. */
enum class ContentContext { HEAVY, PAGED }

/**
 * Runs the Xtream catalogue requests of the sync: at most [PER_PROVIDER] at a time for one provider
 * (the innermost request step takes the permit; the outer steps only pass through), and a step with a
 * time limit fails with an [IOException] naming what timed out.
 */
class SyncRequestExecutor {
    private val gates = ConcurrentHashMap<Long, Semaphore>()

    private suspend fun <T> limited(providerId: Long, block: suspend () -> T): T =
        gates.getOrPut(providerId) { Semaphore(PER_PROVIDER) }.withPermit { block() }

    suspend fun <T> executeForProvider(providerId: Long, block: suspend () -> T): T = block()

    suspend fun <T> executeInDomain(providerId: Long, domain: Domain, block: suspend () -> T): T = limited(providerId, block)

    suspend fun <T> syncCategory(providerId: Long, block: suspend () -> T): T = limited(providerId, block)

    suspend fun <T> fetchPaged(providerId: Long, mode: SyncMode, block: suspend () -> T): T = limited(providerId, block)

    suspend fun <T> fetchStreams(providerId: Long, block: suspend () -> T): T = block()

    suspend fun <T> fetchItems(providerId: Long, contentType: ContentType2, block: suspend () -> T): T = limited(providerId, block)

    suspend fun <T> withTimeout(timeoutMs: Long, label: String, block: suspend () -> T): T = try {
        kotlinx.coroutines.withTimeout(timeoutMs) { block() }
    } catch (e: TimeoutCancellationException) {
        throw IOException("Timed out after $timeoutMs ms: $label", e)
    }

    suspend fun <T> execute(providerId: Long, block: suspend () -> T): T = block()

    suspend fun <T> execute(providerId: Long, contentType: ContentType2, builder: suspend () -> T): T = fetchItems(providerId, contentType, builder)

    suspend fun <T> executeTyped(providerId: Long, context: ContentContext, block: suspend () -> T): T = limited(providerId, block)

    suspend fun <T> executeWith(providerId: Long, block: suspend () -> T): T = block()

    suspend fun <T> executeWithProfile(providerId: Long, contentType: ContentType2, block: suspend () -> T): T = fetchItems(providerId, contentType, block)

    /** [step] within [timeoutMs] (MovieCategorySync's provider sync). */
    suspend fun execute(timeoutMs: Long, label: String, step: ProviderSync): Any = withTimeout(timeoutMs, label) { step() }

    suspend fun <T> runWithTimeout(timeoutMs: Long, label: String, block: suspend () -> T): T = withTimeout(timeoutMs, label, block)

    /** [block] for one provider, in its compiled form (ProviderSyncLambda's call). */
    fun runForProvider(providerId: Long, block: suspend () -> Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        val step: suspend () -> Any? = { executeForProvider(providerId, block) }
        return step.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** A provider's content refresh: [step] for [providerId]. */
    suspend fun <T> refresh(providerId: Long, step: suspend () -> T): T = executeForProvider(providerId, step)

    /** A load of [type] for one provider: [callback] under the provider's limit. */
    suspend fun <T> load(providerId: Long, type: ContentType2, callback: suspend () -> T): T = fetchItems(providerId, type, callback)

    /** A request of [contentType] for one provider, under its limit. */
    suspend fun <T> runForProvider(providerId: Long, contentType: ContentType2, block: suspend () -> T): T = fetchItems(providerId, contentType, block)

    suspend fun <T> executeWithTimeout(timeoutMs: Long, apiName: String, block: suspend () -> T): T = withTimeout(timeoutMs, apiName, block)

    companion object {
        const val PER_PROVIDER = 4
    }
}

/**
 * The per-category Xtream catalogue fetch of the sync: one live or VOD category's streams through the
 * request executor. The given steps reach it under their own names (syncService, xtreamSyncService,
 * categorySyncService, categorySync, categoryImporter), all of them this one source.
 */
class CatalogSource @JvmOverloads constructor(
    val api: XtreamApi,
    val catalog: CatalogRepository? = null,
    categories: List<Category> = emptyList(),
) {
    val requestExecutor = SyncRequestExecutor()

    /** The provider's VOD categories' names, and those named as adult (a streamed film's category name and flag). */
    private val names = categories.associate { it.categoryId.toString() to it.name }
    private val adultIds = categories.filter { it.isAdult }.mapTo(HashSet()) { it.categoryId.toString() }

    /** The client that streams a whole list item by item. */
    val apiClient: XtreamApiClient get() = api as XtreamApiClient

    /** The request steps of the series pages. */
    val contentStore: SyncRequestExecutor get() = requestExecutor

    val xtreamSyncService: CatalogSource get() = this
    val syncService: CatalogSource get() = this
    val categorySyncService: CatalogSource get() = this
    val categorySync: CatalogSource get() = this
    val categoryImporter: CatalogSource get() = this
    val executor: SyncRequestExecutor get() = requestExecutor

    /** The query of one category's streams. */
    fun params(categoryId: Int): Map<String, Any?> = mapOf("category_id" to categoryId.toString())

    /** The live streams of one category. */
    suspend fun syncCategory(provider: Provider, client: XtreamApi, category: XtreamCategory): List<XtreamStream> =
        ProviderRefreshStep(this, provider, category).invoke()

    suspend fun fetchCategory(provider: Provider, client: XtreamApi, category: XtreamCategory) = syncCategory(provider, client, category)

    suspend fun importCategory(provider: Provider, client: XtreamApi, category: XtreamCategory) = syncCategory(provider, client, category)

    /** The VOD streams of one category, within a minute. */
    suspend fun syncVodCategory(provider: Provider, client: XtreamApi, category: XtreamCategory): List<XtreamStream> =
        MovieCategoryFetch(this, category, provider).run()

    /** The VOD streams of the category [categoryId]. */
    suspend fun fetch(provider: Provider, client: XtreamApi?, categoryId: Int): List<XtreamStream> =
        PagedSyncLambda(this, provider, categoryId).run()

    suspend fun syncPage(provider: Provider, client: XtreamApi?, categoryId: Int) = fetch(provider, client, categoryId)

    /** The provider's films through [client], each mapped by [mapper] (a page of the staged import). */
    suspend fun fetchPages(provider: Provider, client: XtreamApi, mapper: (Any?) -> Any?): PageSuccess =
        PageSuccess(client.getVodStreams(provider.id, null).orThrow().map(mapper))

    /** [fetchPages] in its compiled form (StageImportContinuation resumes through it). */
    @JvmName("fetchPagesFrom")
    fun fetchPages(provider: Provider?, client: XtreamApi?, mapper: ((Any?) -> Any?)?, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        val step: suspend () -> Any? = { fetchPages(provider ?: Provider(), client ?: api, mapper ?: { it }) }
        return step.startCoroutineUninterceptedOrReturn(continuation)
    }

    companion object {
        /**
         * Stages a batch of streamed VOD items as films (the given CatalogStager's stageMovies) into the source's
         * catalogue, once each by stream id ([seen]), each with its category's name, their categories recorded in
         * [categories]; [session] holds the staging session (opened by the first batch that stages anything) and
         * [total] counts what was staged. The batch is emptied.
         */
        @JvmStatic
        suspend fun flushBatch(
            batch: ArrayList<XtreamStream>,
            source: CatalogSource,
            provider: Provider,
            client: XtreamApi,
            seen: HashSet<String>,
            categories: CategoryBuilder,
            session: Ref.ObjectRef<Any?>,
            total: Ref.IntRef,
        ) {
            val movies = batch.filter { seen.add(it.streamId.toString()) }.map {
                client.toMovie(it, source.adultIds).copy(providerId = provider.id, categoryName = it.categoryId?.let(source.names::get))
            }
            batch.clear()
            val catalog = source.catalog ?: return
            val staged = CatalogStager(catalog).stageMovies(provider.id, movies, HashSet(), PlaybackCollector(categories), session.element as Long?)
            session.element = staged.sessionId
            total.element += staged.acceptedCount
        }
    }
}

/**
 * The live-channel side of the catalogue: a provider's whole live list streamed item by item and staged a batch at a
 * time into [catalog]'s import stage. [categories] are the provider's live categories: each channel carries its
 * category's name, and a category named as adult marks its channels adult.
 */
class LiveCatalogSource(val streamClient: XtreamApiClient, val catalog: CatalogRepository, categories: List<Category> = emptyList()) {
    /** The per-provider runner of its sync steps (ProviderSyncLambda's). */
    val store = SyncRequestExecutor()

    private val names = categories.associate { it.categoryId.toString() to it.name }
    private val adultIds = categories.filter { it.isAdult }.mapTo(HashSet()) { it.categoryId.toString() }

    companion object {
        /**
         * Stages a batch of streamed live items as channels (the given CatalogStager's stageChannels: once each by
         * stream id, [seen]), their categories recorded in [categories]; [session] holds the staging session (opened
         * by the first batch that stages anything) and [total] counts what was staged. The batch is emptied.
         */
        @JvmStatic
        suspend fun flushBatch(
            batch: ArrayList<XtreamStream>,
            source: LiveCatalogSource,
            provider: Provider,
            client: XtreamApiClient,
            seen: HashSet<Long>,
            categories: CategoryBuilder,
            session: Ref.ObjectRef<Any?>,
            total: Ref.IntRef,
        ) {
            val channels = batch.map {
                client.toChannel(it, source.adultIds).copy(providerId = provider.id, categoryName = it.categoryId?.let(source.names::get))
            }
            batch.clear()
            val staged = CatalogStager(source.catalog).stageChannels(provider.id, channels, seen, PlaybackCollector(categories), session.element as Long?)
            session.element = staged.sessionId
            total.element += staged.acceptedCount
        }
    }
}

/** Streams the JSON array at [url] item by item to [onItem]; returns the number of items. */
internal suspend fun <T> XtreamApiClient.streamArray(
    url: String,
    profile: XtreamProfile,
    deserializer: kotlinx.serialization.DeserializationStrategy<T>,
    onItem: suspend (T) -> Unit,
): Int = fetchPaginatedWithProfile(url, profile, deserializer, onItem)

/** The given steps' names of the catalogue source. */
typealias XtreamSyncService = CatalogSource
typealias CategorySyncService = CatalogSource
typealias CatalogSyncService = CatalogSource
typealias XtreamRefreshImporter = CatalogSource
typealias ContentSyncCoordinator = CatalogSource

/** The catalogue stager as the movie sync's resume frame names it. */
internal typealias CatalogSyncer = CatalogStager

/** One VOD category's streams (CategoryMoviesSync's request). */
internal class CategoryMoviesRequest(
    private val owner: CatalogSource,
    private val category: XtreamCategory,
    private val provider: Provider,
) {
    suspend fun run(): List<XtreamStream> = VodStreamsFetch(owner, provider, category.categoryId.toIntOrNull() ?: 0).run()
}

/** Loads the provider's series list a page at a time. */
class XtreamPageLoader(val api: XtreamApiClient) {
    val contentStore = SyncRequestExecutor()

    /** The query of one page of the series list. */
    fun buildSeriesParams(page: Int): Map<String, Any?> = mapOf("page" to page)
}

/** One page of the series list, as the series-page step runs it (its limiter is the source's content store). */
class PagedSeriesRunner(
    private val page: Int,
    private val source: CatalogSource,
    private val loader: XtreamPageLoader?,
    private val provider: Provider,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (loader ?: XtreamPageLoader(source.apiClient)).fetchPagedSeries(page, provider)
}

/** The catalogue source as the category fetch steps hold it (their repository). */
typealias SyncRepository = CatalogSource
typealias SeriesRepositoryHolder = CatalogSource

/** One VOD category's streams as a request block of the category sync (categorySyncAction). */
internal class VodStreamsFetchCoroutine(
    private val source: CategorySyncService,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val category: XtreamCategory,
    private val provider: Provider,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = VodStreamsFetch(source, provider, category.categoryId.toIntOrNull() ?: 0).run()
}

/** The series list at [endpoint] (CategoryFetchAll's request of one category's series). */
internal suspend fun XtreamApiClient.request(endpoint: String, profile: XtreamProfile) = fetchSeries(endpoint, profile)

/** One fetched page of the staged import: its items, mapped. */
class PageSuccess(val items: List<Any?>)

/** One provider's live sync step (ProviderSyncLambda's block): its live channels through the live source's client. */
class ProviderSyncBlock(
    private val source: LiveCatalogSource,
    private val provider: Provider,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = source.streamClient.getLiveStreams(provider.id, null).orThrow()
}
