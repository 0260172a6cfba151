/*
 * Suspends the calling coroutine for four seconds, then runs the given action.
 */
package app.sports.ui

import kotlinx.coroutines.delay

private suspend fun DelayedAction(action: () -> Unit) {
    delay(4_000L)
    action()
}
