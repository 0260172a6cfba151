@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.lambdas

/**
 * The second argument to b (ScrollingLogic.onScrollStopped, isMouseWheel) is always true here.
 */
suspend fun syncCoroutine(owner: androidx.compose.foundation.gestures.ScrollableNode, value: Long) {
    owner.a0.b(value, true)
}
