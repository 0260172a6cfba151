@file:Suppress("EXPOSED_SUPER_CLASS", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.viewmodel

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import coil3.util.awaitStarted

/**
 * Holds the state of a suspended call into LifecyclesKt.awaitStarted across resumption; owner, target and label are
 * restored from here when execution continues.
 */
class LifecycleCollectContinuation(
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var owner: Lifecycle? = null
    var target: Ref.ObjectRef<Any?>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this call as a resumption of the suspended function.
        label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return (Lifecycle::awaitStarted as (Lifecycle?, Continuation<Any?>) -> Any?)(null, this)
    }
}
