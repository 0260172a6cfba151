package app.text.cursor

import androidx.compose.ui.text.TextRange

/** A selection's ends (PlayerUtils2.createExtractedText). */
object TextRanges {
    fun start(range: TextRange): Int = range.start
    fun end(range: TextRange): Int = range.end
}
