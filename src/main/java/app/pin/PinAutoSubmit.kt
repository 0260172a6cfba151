package app.pin

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Submits a complete PIN after a short pause, unless it changed in the meantime.
suspend fun PinAutoSubmit(onComplete: (String) -> Unit, pinState: MutableState<String>) {
    val savedPin = pinState.value
    // Anything shorter or longer than 4 characters is never submitted.
    if (savedPin.length != 4) {
        return
    }
    delay(200L)
    // A PIN edited during the 200 ms wait is not submitted; the field clears only after
    // submission.
    if (pinState.value == savedPin) {
        onComplete(savedPin)
        pinState.value = ""
    }
}
