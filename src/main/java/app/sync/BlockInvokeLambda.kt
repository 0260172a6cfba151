/*
 * Adapts a one-argument suspend function into a coroutine body that takes a CoroutineScope, which
 * it ignores, so the block can be started where a scope-receiving lambda is expected. invoke
 * builds a fresh copy through create and runs it. invokeSuspend calls the block once with itself
 * as continuation, and a later resume returns the delivered value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class BlockInvokeLambda(
    completion: Continuation<Any?>?,
    val block: Function1<Continuation<Any?>, Any?>,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<kotlinx.coroutines.CoroutineScope, Continuation<Any?>, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BlockInvokeLambda(completion as Continuation<Any?>, block) as Continuation<Unit>
    }

    override fun invoke(value: kotlinx.coroutines.CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(value, completion) as BlockInvokeLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                outcome.throwOnFailure()
                // Set before the call so that, if the block suspends, the resume lands in state 1
                // and returns the result instead of invoking the block again.
                this.label = 1
                val value = block.invoke(this)
                if (value === suspended) return suspended
                return value
            }
            1 -> {
                outcome.throwOnFailure()
                return outcome.value
            }
        }
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
