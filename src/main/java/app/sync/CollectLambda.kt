/*
 * Coroutine body that receives a one-argument function and passes it, with its SyncManager, to
 * SyncManager.runBlock, then finishes with Unit. create copies the repository and stores the given
 * function in block. invokeSuspend reads block in state 0 and calls runBlock with itself as
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class CollectLambda(
    val repository: SyncManager,
    completion: Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Function1<Any?, Any?>, Continuation<Any?>, Any?> {

    var label: Int = 0

    var block: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = CollectLambda(repository, completion as Continuation<Any?>)
        lambda.block = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(value: Function1<Any?, Any?>, completion: Continuation<Any?>): Any? {
        return (create(value, completion) as CollectLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val currentBlock = block as Function1<Any?, Any?>?
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                outcome.throwOnFailure()
                // Cleared before the call so this instance drops its reference to the function
                // while suspended; runBlock gets the local copy.
                block = null
                label = 1
                if (SyncManager.runBlock(repository, currentBlock, this) === suspended) {
                    return suspended
                }
            }
            // On resume the runBlock result is discarded and Unit is returned; only a failure is
            // rethrown.
            1 -> outcome.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
