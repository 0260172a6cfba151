/*
 * Awaits the source check on the captured input: on true it passes null to the callback and then
 * calls onConfirmed, and on false it passes onFalse to the callback.
 */
package app.catalog

import kotlinx.coroutines.CoroutineScope

class ConditionalDispatchLambda(
  private val source: suspend (String) -> Boolean,
  private val input: String,
  private val callback: (String?) -> Unit,
  private val onConfirmed: () -> Unit,
  private val onFalse: String?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (source(input)) {
      callback.invoke(null)
      onConfirmed.invoke()
    } else {
      callback.invoke(onFalse)
    }
  }
}
