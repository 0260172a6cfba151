@file:JvmName("FocusHelpers")

package app.ui.theme

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester

/**
 * Moves D-pad focus to a screen's first target once it is laid out. A requester that is not
 * attached yet (the target left composition, or was never shown) is logged, not thrown.
 */
object EventLogger {
    private const val TAG = "FocusHelpers"

    /** Requests focus for [target] of [screen]; returns whether the request could be made. */
    @JvmStatic
    fun requestFocus(focusRequester: FocusRequester, screen: String, target: String): Boolean =
        try {
            focusRequester.requestFocus()
            true
        } catch (e: IllegalStateException) {
            Log.w(TAG, "$screen: $target is not attached, focus not moved", e)
            false
        }

    @JvmStatic
    fun log(focusRequester: FocusRequester, screen: String, target: String): Boolean =
        requestFocus(focusRequester, screen, target)

    @JvmStatic
    fun logEvent(focusRequester: FocusRequester, screen: String, target: String): Boolean =
        requestFocus(focusRequester, screen, target)
}

/** Gives [focusRequester] focus when it enters composition, while [enabled] holds. */
@Composable
fun TvInitialFocus(focusRequester: FocusRequester, enabled: Boolean = true) {
    LaunchedEffect(focusRequester, enabled) {
        if (enabled) EventLogger.log(focusRequester, "FocusHelpers", "Initial TV focus")
    }
}
