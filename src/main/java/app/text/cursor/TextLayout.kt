package app.text.cursor

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

/** A laid-out text as PlayerUtils2.getSelectionOrCursorAt reads it: its input, its lines and the directions at an offset. */
class TextLayout(private val result: TextLayoutResult) {
    /** The text laid out. */
    class Input(val annotatedText: AnnotatedString)

    /** The text's lines. */
    inner class Paragraphs {
        fun lineForOffset(offset: Int): Int = result.getLineForOffset(offset)
    }

    val input: Input get() = Input(result.layoutInput.text)
    val paragraphs: Paragraphs get() = Paragraphs()

    fun paragraphDirectionAt(offset: Int): ResolvedTextDirection = result.getParagraphDirection(offset)
    fun bidiDirectionAt(offset: Int): ResolvedTextDirection = result.getBidiRunDirection(offset)
}
