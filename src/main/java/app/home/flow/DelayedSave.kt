/*
 * Waits 50 ms, then hands the values map and optional label to saveValues.
 */
package app.home.flow

import kotlinx.coroutines.delay

class DelayedSave(private val label: Long?, private val values: Map<Any, Any>) {
    suspend fun run() {
        delay(50L)
        saveValues(values, label)
    }
}
