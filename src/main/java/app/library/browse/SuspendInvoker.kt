package app.library.browse

import kotlinx.coroutines.CoroutineScope

/** Wraps [block] as a coroutine body that returns whatever [block] returns. */
internal fun <T> suspendInvoker(block: suspend () -> T): suspend CoroutineScope.() -> T = { block() }
