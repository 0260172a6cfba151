/*
 * Serves as the coroutine continuation for CatalogSyncer.syncMovies. Its fields hold values across
 * suspension, and each resumption calls syncMovies again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import com.bririro.domain.model.Provider
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class MovieSyncContinuation(
    private val stager: CatalogSyncer,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var provider: Provider? = null
    var categories: List<*>? = null
    var baseUrl: String? = null
    var cursor: String? = null
    var onProgress: Function1<*, *>? = null
    var onBatch: Function2<*, *, *>? = null
    var streams: List<*>? = null
    var channels: List<*>? = null
    var counter: Ref.IntRef? = null
    var movies: List<*>? = null
    var total: Int = 0
    var offset: Int = 0
    var count: Int = 0
    var pageIndex: Int = 0
    var resultFlags: Int = 0
    var data: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        data = result
        resultFlags = resultFlags or Int.MIN_VALUE
        // Stores the result in data and sets the highest bit of resultFlags. It then calls
        // syncMovies again with null and zero arguments and this object as its continuation,
        // passing its return value straight back.
        return stager.syncMovies(null, null, 0, null, null, null, null, this)
    }
}
