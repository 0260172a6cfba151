package app.pin

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits half a second, then sets [flag] to true. */
fun delayedFlagSetter(flag: MutableState<Boolean>): suspend CoroutineScope.() -> Unit =
    {
        delay(500L)
        flag.value = true
    }
