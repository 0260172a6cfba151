/*
 * Handles each edit of a text field. It stores the new TextFieldValue in chapterNumber so the
 * field shows it, then reports the text to onValueChange only when it differs from value. Kind 3
 * first reduces the text to its last two digits.
 */
package app.fantasy.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class TextUpdateHandler(
        private val value: String,
        private val onValueChange: (String) -> Unit,
        private val chapterNumber: MutableState<TextFieldValue>,
        private val kind: Int,
    ) : (TextFieldValue) -> Unit {
        override fun invoke(next: TextFieldValue) {
            val nextText =
                if (kind == 3) {
                    val digits = next.text.filter { it.isDigit() }
                    // Example: typing "1a23" gives digits "123", clipped "23" and a cursor at 2.
                    val clipped = digits.takeLast(2)
                    val cursor = clipped.length.coerceAtMost(clipped.length)
                    // Force the text field to display the clipped value
                    chapterNumber.value = next.copy(text = clipped, selection = TextRange(cursor))
                    clipped
                } else {
                    chapterNumber.value = next
                    next.text
                }
            // Compared against the value given at construction, so an edit that filters back to
            // the same text, such as a letter typed into "23", triggers no callback.
            if (value != nextText) {
                onValueChange(nextText)
            }
        }
    }
