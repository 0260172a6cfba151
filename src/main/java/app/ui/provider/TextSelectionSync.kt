/*
 * Replaces a text field's text while keeping its selection and composition clamped to the new
 * length.
 */
package app.ui.provider

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

fun textSelectionSync(it: String, textFieldState: MutableState<TextFieldValue>) {
    val old = textFieldState.value
    // Equal text leaves the state untouched, so no new value is written.
    if (it != old.text) {

        val sel = old.selection
        val start = sel.start.coerceIn(0, it.length)
        // For example, "hello" with cursor 5..5 replaced by "hi" gives 2..2.
        val end = sel.end.coerceIn(0, it.length)

        val selectionRange = TextRange(start, end)
        // Keep the composition only when its clamped range is still valid
        val composition = old.composition?.let { range ->
            val compositionStart = range.start.coerceIn(0, it.length)
            val compositionEnd = range.end.coerceIn(0, it.length)
            // A reversed range such as 4..1 with new length 2 becomes 2..1 and is dropped.
            if (compositionStart <= compositionEnd) TextRange(compositionStart, compositionEnd) else null
        }

        textFieldState.value = old.copy(
            text = it,
            selection = selectionRange,
            composition = composition
        )
    }
}
