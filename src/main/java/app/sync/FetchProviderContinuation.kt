/*
 * Continuation object for CatalogStager.stageSeries, with fields for its builder, key set,
 * iterator, batch, progress counter, index and provider id across suspensions. On resume it keeps
 * the outcome in result and calls stageSeries again with this object; the other arguments are zero
 * or null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import kotlin.coroutines.Continuation

internal class FetchProviderContinuation(
    val repository: CatalogStager,
    completion: Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {

    var builder: CategoryBuilder? = null
    var keySet: Set<Any?>? = null
    var iterator: Iterator<Any?>? = null
    var stateRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>? = null
    var batch: ArrayList<Any?>? = null
    var progressRef: kotlin.jvm.internal.Ref.IntRef? = null

    var index: Int = 0

    var providerId: Long = 0L

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        result = outcome.value
        // Marks this call as a resumption so the suspend function continues from its saved state.
        label = label or Int.MIN_VALUE
        return repository.stageSeries(0L, null, null, null, null, this)
    }
}
