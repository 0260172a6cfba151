/*
 * Keeps the locals of a suspended CatalogStager.stageMovieBatch call between suspension points. On
 * resume it stores the delivered value in result, sets the sign bit of stateBits, and calls
 * stageMovieBatch again with null and zero arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendResumeState(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var items: ArrayList<*>? = null
    var state: kotlin.jvm.internal.Ref.ObjectRef<Any?>? = null
    var cursor: kotlin.jvm.internal.Ref.IntRef? = null
    var result: Any? = null
    var stateBits = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        stateBits = stateBits or Integer.MIN_VALUE
        return CatalogStager.stageMovieBatch(null, null, 0L,
            null, null, null, null, this)
    }
}
