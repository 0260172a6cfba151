/*
 * Reacts to each focus change of a field: on gaining focus it asks bringIntoViewAfterDelay to show
 * the field through the shared scope and requester, and on losing focus it optionally collapses
 * expanded and hides the soft keyboard.
 */
package app.fantasy.ui

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

class FocusChangeHandler(
        private val trackFocus: Boolean,
        private val collapseOnBlur: Boolean,
        private val keyboardController: SoftwareKeyboardController?,
        private val focused: MutableState<Boolean>,
        private val scope: CoroutineScope,
        private val bringIntoViewRequester: BringIntoViewRequester,
        private val expanded: MutableState<Boolean>,
    ) : (FocusState) -> Unit {
        override fun invoke(focusState: FocusState) {
            // Stays false whenever trackFocus is off, even while the field holds focus.
            focused.value = trackFocus && focusState.isFocused
            if (focusState.isFocused) {
                bringIntoViewAfterDelay(scope, bringIntoViewRequester, 120L)
            } else {
                if (collapseOnBlur) {
                    expanded.value = false
                }
                // With a null controller only the hide is skipped; the collapse above still runs.
                keyboardController?.hide()
            }
        }
    }
