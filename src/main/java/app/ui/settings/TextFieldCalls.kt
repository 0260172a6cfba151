package app.ui.settings

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * TextFieldValue's and TextRange's members that the compiled Java frames (ApplyTextSelection) read, in a form Java can
 * name: the library's own JVM names of these (getSelection-d9O1mEE, getComposition-MzsxiRA, unbox-impl, the private
 * TextRange(long) and the value's constructor with a packed range) hold a '-' or are hidden.
 */
object TextFieldCalls {
    /** The value's selection, packed (start in the high 32 bits, end in the low). */
    @JvmStatic
    fun selection(value: TextFieldValue): Long = packed(value.selection)

    @JvmStatic
    @JvmName("composition")
    fun composition(value: TextFieldValue): TextRange? = value.composition

    /** The range packed as a long (start in the high 32 bits, end in the low). */
    @JvmStatic
    @JvmName("packed")
    fun packed(range: TextRange?): Long = (range!!.start.toLong() shl 32) or (range.end.toLong() and 0xFFFFFFFFL)

    /** The range of a packed long (as TextRangeKt.TextRange(start, end) packs it), boxed as Java holds it. */
    @JvmStatic
    @JvmName("range")
    fun range(packed: Long): TextRange? = TextRange((packed shr 32).toInt(), (packed and 0xFFFFFFFFL).toInt())

    /** A value of [text] with the packed [selection] and [composition]. */
    @JvmStatic
    @JvmName("value")
    fun value(text: String, selection: Long, composition: TextRange?): TextFieldValue =
        TextFieldValue(text, range(selection)!!, composition)
}
