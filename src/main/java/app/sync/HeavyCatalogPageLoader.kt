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
