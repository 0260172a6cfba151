/*
 * Packages nine values fixed at creation into a function object that can be used wherever a () ->
 * Unit is expected. Each invoke passes these values to activateInput in constructor order.
 */
package app.ui.provider

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

class ActivateInputFunction(
    private val text: String,
    private val singleLine: Boolean,
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
    private val scope: CoroutineScope,
    private val keyboardState: MutableState<Any?>,
    private val focusedState: MutableState<Boolean>,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val textState: MutableState<Any?>
) : (() -> Unit) {
    override fun invoke() {
        // The states are shared objects, so each call sees their current values rather than the
        // values at creation.
        activateInput(
            text,
            singleLine,
            focusRequester,
            keyboardController,
            scope,
            keyboardState,
            focusedState,
            bringIntoViewRequester,
            textState
        )
    }
}
