package app.ui.provider

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Puts a setup text field into editing (ActivateInputFunction): [editingState] on, [text] in
 * [valueState] with the cursor at its end (a multi-line field keeps the cursor where it was when
 * the text is the same), the field focused with the keyboard up, and brought into view once the
 * keyboard has made room (delayedAction).
 */
fun activateInput(
    text: String,
    singleLine: Boolean,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    scope: CoroutineScope,
    editingState: MutableState<Any?>,
    focusedState: MutableState<Boolean>,
    bringIntoViewRequester: BringIntoViewRequester,
    valueState: MutableState<Any?>,
) {
    editingState.value = true
    focusedState.value = true
    val current = valueState.value as? TextFieldValue
    if (singleLine || current == null || current.text != text) {
        valueState.value = TextFieldValue(text, TextRange(text.length))
    }
    focusRequester.requestFocus()
    keyboardController?.show()
    scope.launch { delayedAction(bringIntoViewRequester) }
}
