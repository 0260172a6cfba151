package app.home.flow

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * mapLoadLambda's block (run on the default dispatcher): the provider's keys mapped to local row ids, as the
 * app.data.query RemoteIdRef pairs the sync code of app.data.dao reads (one per entry, in the map's order).
 */
class RemoteIdRef(
    private val values: Map<*, *>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> List<app.data.query.RemoteIdRef> {
    override suspend fun invoke(scope: CoroutineScope): List<app.data.query.RemoteIdRef> =
        values.map { (remoteId, localId) -> app.data.query.RemoteIdRef(remoteId.toString(), (localId as Number).toLong()) }
}
