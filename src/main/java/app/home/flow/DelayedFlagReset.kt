/*
 * Sets the flag to true once 500 ms have passed.
 */
package app.home.flow

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun delayedFlagReset(mutableFlag: MutableState<Boolean>) {
    delay(500)
    mutableFlag.value = true
}
