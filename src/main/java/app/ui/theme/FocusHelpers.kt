@file:JvmName("FocusHelpers")

package app.ui.theme

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.focusGroup
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.focus.onFocusChanged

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

    /**
     * A focus group around [content]: while [enabled], focus that re-enters it goes back to the child that last had it
     * (focusRestorer); [onFocusChanged] hears whether focus is inside the group. ScreenContentLambda2 restarts it.
     */
    @JvmStatic
    @Composable
    fun FocusRestoreHost(enabled: Boolean = true, onFocusChanged: (Boolean) -> Unit = {}, content: @Composable () -> Unit) {
        androidx.compose.foundation.layout.Box(
            (if (enabled) androidx.compose.ui.Modifier.focusRestorer() else androidx.compose.ui.Modifier)
                .onFocusChanged { onFocusChanged(it.hasFocus) }
                .focusGroup(),
        ) { content() }
    }
}

/** Gives [focusRequester] focus when it enters composition, while [enabled] holds. */
@Composable
fun TvInitialFocus(focusRequester: FocusRequester, enabled: Boolean = true) {
    LaunchedEffect(focusRequester, enabled) {
        if (enabled) EventLogger.log(focusRequester, "FocusHelpers", "Initial TV focus")
    }
}
