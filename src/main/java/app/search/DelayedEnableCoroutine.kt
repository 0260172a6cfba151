/*
 * Suspend block that asks a FocusRequester for focus, ignoring any exception, then after 500 ms
 * sets flag to true.
 */
package app.search

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedEnableCoroutine(
    @JvmField val task: androidx.compose.ui.focus.FocusRequester,
    @JvmField val flag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { task.requestFocus() }
        delay(500L)
        flag.value = true
    }
}
