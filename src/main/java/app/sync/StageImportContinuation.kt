/*
 * Keeps the arguments and locals of fetchPages in fields while it is suspended, so that paging,
 * batching, duplicate-key tracking and iteration can continue where they stopped. Resumption
 * re-enters fetchPages with this object, which reads its state back from these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.sync

import com.bririro.data.remote.xtream.XtreamApi
import com.bririro.domain.model.Provider
import java.util.HashSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Saved state of a suspended CatalogSource.fetchPages call.
class StageImportContinuation(
    val source: CatalogSource,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var owner: PageSuccess? = null
    var index: Int = 0
    var count: Int = 0
    var offset: Int = 0
    var total: Int = 0
    var batchCount: Int = 0
    var attempt: Int = 0
    var result: Any? = null
    /**
     * Records where fetchPages stopped; invokeSuspend sets its high bit before re-entering.
     */
    var label: Int = 0
    var provider: Provider? = null
    var xtreamApi: XtreamApi? = null
    var mapper: ((Any?) -> Any?)? = null
    var seenKeys: HashSet<Any?>? = null
    var cursor: CategoryBuilder? = null
    var items: List<*>? = null
    var counter: kotlin.jvm.internal.Ref.ObjectRef<Any?>? = null
    var flag: kotlin.jvm.internal.Ref.IntRef? = null
    var limit: kotlin.jvm.internal.Ref.BooleanRef? = null
    var batch: List<*>? = null
    var pageCounter: kotlin.jvm.internal.Ref.ObjectRef<Any?>? = null
    var batchCounter: kotlin.jvm.internal.Ref.ObjectRef<Any?>? = null
    var iterator: Iterator<*>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept so that fetchPages can read the outcome of the call it was waiting on.
        this.result = result
        label = label or Int.MIN_VALUE
        // The argument slots are null because fetchPages reads provider and the other inputs back
        // from the fields above.
        return source.fetchPages(null, null, null, this)
    }
}
