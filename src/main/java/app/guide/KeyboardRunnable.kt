package app.guide

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Opens the soft keyboard for the focused field of [view] (posted to it once the focus request has settled): through
 * Compose's [keyboardController], and the [inputMethodManager] for the view. [kind] is the job that posted it.
 */
class KeyboardRunnable(
    private val view: View,
    private val keyboardController: SoftwareKeyboardController,
    private val inputMethodManager: InputMethodManager,
    private val kind: Int,
) : Runnable {
    override fun run() {
        keyboardController.show()
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
