package app.home.flow

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * If [flag] is set, clears it back to `false` after one second.
 */
internal suspend fun autoHideFlagReset(flag: MutableState<Boolean>) {
    // When the flag is already false nothing waits and the call returns at once.
    if (flag.value) { delay(1_000L); flag.value = false }
}
