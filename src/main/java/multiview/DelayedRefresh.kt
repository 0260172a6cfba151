package multiview

import app.focus.Analytics
import kotlinx.coroutines.delay

/**
 * Waits 150 ms, then refreshes, ignoring any failure.
 */
internal class DelayedRefresh(private val refresher: Analytics) {
    suspend operator fun invoke() {
        delay(150L)
        // A failed refresh is swallowed, so the caller never sees its exception.
        runCatching { refresher.requestFocus() }
    }
}
