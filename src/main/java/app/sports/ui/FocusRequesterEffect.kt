package app.sports.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Runs only while shouldRequestFocus is true, and every path that gets past the first frame clears
 * it again. Focus goes to the parent target first; the child is tried only when that fails.
 */
internal suspend fun CoroutineScope.FocusRequesterEffect(
    shouldRequestFocus:     MutableState<Boolean>,
    parentFocusRequester:   FocusRequester,
    focusRequestedByButton: MutableState<Boolean>,
    childFocusRequester:    FocusRequester,
    focusManager:           FocusManager,
) {
    if (!shouldRequestFocus.value) return

    // Wait one frame so the focus targets are attached before requesting focus.
    withFrameNanos { }

    var parentFocused = false
    try {
        parentFocused = parentFocusRequester.requestFocus()
    } catch (e: Throwable) {
        // A failed request counts as not focused.
    }

    if (parentFocused) {
        shouldRequestFocus.value = false
    } else {
        // Raising this flag turns off canFocus on the outer box, so the child request on the next
        // frame can land on the inner target.
        focusRequestedByButton.value = true
        withFrameNanos { }
        try {
            childFocusRequester.requestFocus()
            focusManager.moveFocus(androidx.compose.ui.focus.FocusDirection.Enter)
        } catch (e: Throwable) {
            // Ignored; both flags are reset below.
        }
        // Cleared even when the child request throws, so the box never stays unfocusable.
        focusRequestedByButton.value = false
        shouldRequestFocus.value = false
    }
}
