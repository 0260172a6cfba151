/*
 * Wraps a suspend block that invoke runs directly, returning its result.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope

class DeferredInvocation<T>(
    val block: suspend () -> T
) {
    suspend fun CoroutineScope.invoke(): T {
        return block()
    }
}
