@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import kotlin.coroutines.Continuation

/**
 * Saved locals for CatalogStager.stageSeriesBatch; the batch and refs must persist across each
 * suspension.
 */
internal class GroupFetchContinuation(completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {

    var stateRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>? = null
    var progressRef: kotlin.jvm.internal.Ref.IntRef? = null
    var batch: ArrayList<Any?>? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        result = outcome.value
        // Marks this call as a resumption so the suspend function continues from its saved state.
        label = label or Int.MIN_VALUE
        // Placeholder arguments are ignored on resume; the stager reads state from this object.
        return CatalogStager.stageSeriesBatch(null, null, 0L, null, null, null, null, this)
    }
}
