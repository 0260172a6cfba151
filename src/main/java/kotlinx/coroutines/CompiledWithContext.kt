package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** [withContext] as a compiled caller's lambda hands it on. */
private val compiledWithContext: suspend (CoroutineContext, suspend CoroutineScope.() -> Any?) -> Any? =
    { context, block -> withContext(context, block) }

/**
 * [withContext] in the compiled form that compiled Kotlin callers write out (app/sync's VodCategoriesLambda):
 * [block] runs in [context] for [continuation]; the result, or the suspended marker, is returned as is.
 */
fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T, continuation: Continuation<in T>): Any? {
    @Suppress("UNCHECKED_CAST")
    return (compiledWithContext as (CoroutineContext, Any, Continuation<*>) -> Any?)(context, block, continuation)
}
