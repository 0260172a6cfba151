package app.ui.theme.packed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * TextFieldValue in a form compiled Java can build: its constructors take the value class TextRange, so Java sees only
 * the synthetic ones (the `(String, long, TextRange, int, DefaultConstructorMarker)` default-argument form that R8's
 * `new TextFieldValue(text, selection, 4)` is), which javac does not let source code call.
 */
object TextFieldValues {
    /** `TextFieldValue(text, selection)` with no composition; [selection] is TextRange's packed start and end. */
    @JvmStatic
    fun textFieldValue(text: String, selection: Long): TextFieldValue =
        TextFieldValue(text, TextRange((selection shr 32).toInt(), (selection and 0xFFFFFFFFL).toInt()))
}
