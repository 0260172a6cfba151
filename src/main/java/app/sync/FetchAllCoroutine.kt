package app.sync

import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.domain.model.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Runs one category sync per id concurrently and waits for all of them.
 */
internal class FetchAllCoroutine(
    private val channelIds: ArrayList<Int>,
    private val client: CatalogSource,
    private val provider: Provider,
    private val xtreamApi: XtreamApi?
) {
    suspend operator fun invoke(scope: CoroutineScope): List<Any?> {
        // Results come back in the same order as channelIds. If any child fails, awaitAll throws
        // and the sibling coroutines in the scope are cancelled.
        return channelIds.map { id ->
            scope.async { CategorySyncLambda(client, provider, xtreamApi, id)() }
        }.awaitAll()
    }
}
