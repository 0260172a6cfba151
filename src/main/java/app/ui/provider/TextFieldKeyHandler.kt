package app.ui.provider

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

/**
 * Handles key events for a text field while it is being edited.
 *
 * Left and Right move the cursor; Back leaves editing mode and calls [onSubmit]
 * when the text differs from [originalText].
 */
class TextFieldKeyHandler(
    private val enabled: Boolean,
    private val originalText: String,
    private val onSubmit: (String) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusRequester: FocusRequester,
    private val moveFocus: Boolean,
    private val nextFocusRequester: FocusRequester,
    private val isEditableState: MutableState<Boolean>,
    private val textFieldValueState: MutableState<TextFieldValue>,
    private val textState: MutableState<String>,
    private val isFocusedState: MutableState<Boolean>
) : ((ComposeKeyEvent) -> Boolean) {
    override fun invoke(p1: ComposeKeyEvent): Boolean {
        val event = p1.nativeKeyEvent

        // Only handle the key event if the field is enabled, in editing mode, and in the "keydown" phase.
        if (!enabled || !isEditableState.value || event.action != KeyEvent.ACTION_DOWN) return false

        // The selection end is used as the cursor, so any selection collapses to one point when
        // moved.
        val cursor = textFieldValueState.value.selection.end

        return when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Move the cursor one position to the left.
                val position = (cursor - 1).coerceAtLeast(0)
                textFieldValueState.value = textFieldValueState.value.copy(selection = TextRange(position, position))
                true // Consume the event
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // At the end of the text, the focus moves on to the next element.
                if (moveFocus && cursor >= textFieldValueState.value.text.length) {
                    nextFocusRequester.requestFocus()
                    return true
                }
                // Otherwise move the cursor one position to the right.
                val position = (cursor + 1).coerceAtMost(textFieldValueState.value.text.length)
                textFieldValueState.value = textFieldValueState.value.copy(selection = TextRange(position, position))
                true // Consume the event
            }

            KeyEvent.KEYCODE_BACK -> {
                // Commit the text and put the cursor at its end.
                val finalText = textState.value
                textFieldValueState.value = TextFieldValue(
                    finalText,
                    TextRange(finalText.length, finalText.length)
                )

                // If the text has changed, execute the submit callback.
                if (finalText != originalText) {
                    // Unchanged text fires no callback.
                    onSubmit(finalText)
                }

                // Clean up the state to exit editing mode.
                isEditableState.value = false
                isFocusedState.value = false
                keyboardController?.hide()
                // Focus goes back to this field itself, now out of editing mode.
                focusRequester.requestFocus()

                true // Consume the event
            }

            else -> {
                // For any other key, do not consume the event.
                false
            }
        }
    }

}
