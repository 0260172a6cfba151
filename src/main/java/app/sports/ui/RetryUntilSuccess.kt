package app.sports.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/** Waits a frame and requests focus on [focusRequester], up to six times, then clears [running]. */
suspend fun CoroutineScope.retryUntilSuccess(
    running: MutableState<Boolean>,
    uiState: State<SportsUiState>,
    focusRequester: FocusRequester,
) {
    // Returns at once if no retry is pending or the RedZone tab is selected.
    if (!running.value || uiState.value.selectedTab is RedZoneTab) return
    repeat(6) {
        // Waits one frame before each attempt. A throwing request counts as a failure and is
        // retried, up to six frames in all.
        withFrameNanos { }
        if (runCatching { focusRequester.requestFocus() }.isSuccess) { running.value = false; return }
    }
    // The flag is cleared even when all six attempts fail, so retries stop.
    running.value = false
}
