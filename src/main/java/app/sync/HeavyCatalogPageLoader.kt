package app.sync

import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.data.remote.xtream.XtreamApiClient
import com.bririro.data.remote.xtream.XtreamProfile
import com.bririro.data.remote.xtream.XtreamUrlBuilder
import com.bririro.data.remote.xtream.fetchStreams
import com.bririro.domain.model.Provider
import kotlin.jvm.internal.Ref

/** What a paged catalogue load fetches: the Xtream list action whose pages are read. */
class SyncContext(val action: String)

/**
 * Loads the next page of [context]'s list: the items not seen before go into [collectedPages] as one page,
 * [countRef] counts the pages and [totalRef] the items; a page with nothing new sets [stopFlag].
 */
class HeavyCatalogPageLoader(
    private val context: SyncContext,
    private val source: SyncRepository,
    private val api: XtreamApi,
    private val provider: Provider,
    private val collectedPages: ArrayList<Any?>,
    private val seenIds: HashSet<Long>,
    private val countRef: Ref.IntRef,
    private val totalRef: Ref.IntRef,
    private val stopFlag: Ref.BooleanRef,
) {
    suspend fun load(): Any? {
        if (stopFlag.element) return collectedPages
        val page = countRef.element + 1
        val url = XtreamUrlBuilder.build(provider.serverUrl, provider.username, provider.password, context.action, mapOf("page" to page))
        val fresh = (api as XtreamApiClient).fetchStreams(url, XtreamProfile.HEAVY_CATALOG).filter { seenIds.add(it.streamId) }
        if (fresh.isEmpty()) {
            stopFlag.element = true
        } else {
            collectedPages.add(fresh)
            countRef.element = page
            totalRef.element += fresh.size
        }
        return collectedPages
    }
}

/**
 * The full film catalogue step (movieCatalogSyncAction's, under the name it calls): the provider's VOD list read
 * page by page through [HeavyCatalogPageLoader] until a page brings nothing new; [batch] takes the pages, [seen]
 * the stream ids, [pages] and [total] count (Ref.IntRef), [stop] is the loader's stop flag (Ref.BooleanRef).
 * [progress], when a function, hears the film count after each page.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun gpuOffscreenActions(
    progress: Any?,
    source: CatalogSource,
    completion: kotlin.coroutines.Continuation<*>?,
    api: Any?,
    provider: Provider,
    batch: ArrayList<*>,
    seen: HashSet<*>,
    pages: Any?,
    total: Any?,
    stop: Any?,
): suspend () -> Any? = {
    val pageCount = pages as? Ref.IntRef ?: Ref.IntRef()
    val itemCount = total as? Ref.IntRef ?: Ref.IntRef()
    val stopFlag = stop as? Ref.BooleanRef ?: Ref.BooleanRef()
    val loader = HeavyCatalogPageLoader(
        SyncContext("get_vod_streams"), source, api as? XtreamApi ?: source.api, provider,
        batch as ArrayList<Any?>, seen as HashSet<Long>, pageCount, itemCount, stopFlag,
    )
    while (!stopFlag.element) {
        loader.load()
        (progress as? (Int) -> Unit)?.invoke(itemCount.element)
    }
    batch
}
