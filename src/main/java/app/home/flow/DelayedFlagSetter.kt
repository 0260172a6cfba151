package app.home.flow

import androidx.compose.runtime.MutableState
import com.bririro.domain.model.Channel
import kotlinx.coroutines.delay

/**
 * Resets the flag, then sets it again after a delay when enabled and a channel is present.
 */
class DelayedFlagSetter(
    private val autoClear: Boolean,
    private val channel: Channel?,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun run() {
        // Always reset first, even when it will not be set again.
        loadingState.value = false
        if (!autoClear) return
        channel ?: return
        // After 12 seconds the flag turns true; cancelling the coroutine before then leaves it
        // false.
        delay(12_000L)
        loadingState.value = true
    }
}
