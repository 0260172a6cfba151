/*
 * A coroutine body that focuses a field and then asks for the software keyboard, skipping all of
 * this when the keyboard is not wanted or the list is empty.
 */
package app.guide

import androidx.compose.ui.platform.SoftwareKeyboardController

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ShowKeyboardJob(
    private val showKeyboard: Boolean,
    private val focusRequester: FocusRequester,
    private val view: View,
    private val itemCount: State<Int>,
    private val focusAction: SoftwareKeyboardController,
    private val inputMethodManager: InputMethodManager,
    private val scope: CoroutineScope,
    private val pendingToken: androidx.compose.foundation.relocation.BringIntoViewRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (!showKeyboard) {
            return
        }
        // A count of zero or less ends the job before any focus request.
        if (itemCount.value <= 0) {
            return
        }
        focusRequester.requestFocus()
        // This waits 80 ms after the focus request before the keyboard step is posted.
        delay(80L)
        // The runnable is posted to the view, so it runs on the view's UI thread.
        view.post(KeyboardRunnable(view, focusAction, inputMethodManager, 1))
        // This is called with a 120 ms delay once the keyboard step is queued.
        bringIntoViewDelayed(scope, pendingToken, 120L)
    }
}
