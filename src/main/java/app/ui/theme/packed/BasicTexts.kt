package app.ui.theme.packed

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * foundation's older BasicText overloads in the compiled form their restart lambdas (P/A_2, E_2, F_2, G_2) call them:
 * their JVM names hold a '-' (`BasicText-4YKlhWE`, `-BpD7jsM`, `-RWo7tUw`) and Kotlin hides them, so each hands its
 * arguments to the current overload, as the library's own do (the colour and auto-size left at their defaults). A
 * restart lambda passes the arguments with their defaults already applied, so the bits of the defaults aren't read.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
object BasicTexts {
    private val overflows = listOf(
        TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis
    )

    /** The overflow of [value], the packed int Java sees (a TextOverflow's hash is its value). */
    private fun overflow(value: Int): TextOverflow = overflows.first { it.hashCode() == value }

    /** The current overload, handed the arguments in a list (a composable lambda of ten takes two changed ints). */
    private val plain: @Composable (List<Any?>) -> Unit = { a ->
        BasicText(
            a[0] as String, a[1] as Modifier, a[2] as TextStyle, a[3] as ((TextLayoutResult) -> Unit)?, overflow(a[4] as Int),
            a[5] as Boolean, a[6] as Int, a[7] as Int
        )
    }

    private val annotated: @Composable (List<Any?>) -> Unit = { a ->
        BasicText(
            a[0] as AnnotatedString, a[1] as Modifier, a[2] as TextStyle, a[3] as ((TextLayoutResult) -> Unit)?,
            overflow(a[4] as Int), a[5] as Boolean, a[6] as Int, a[7] as Int, a[8] as Map<String, InlineTextContent>,
            a[9] as ColorProducer?
        )
    }

    /** `BasicText-4YKlhWE(String, ..., minLines)`. */
    @JvmStatic
    fun basicText(
        text: String, modifier: Modifier, style: TextStyle, onTextLayout: Function1<*, *>?, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, composer: Composer, changed: Int, default: Int
    ) {
        (plain as (Any?, Composer, Int) -> Unit)(
            listOf(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines), composer, 0
        )
    }

    /** `BasicText-BpD7jsM(String, ..., maxLines)`: no minimum of lines (one). */
    @JvmStatic
    fun basicText(
        text: String, modifier: Modifier, style: TextStyle, onTextLayout: Function1<*, *>?, overflow: Int, softWrap: Boolean,
        maxLines: Int, composer: Composer, changed: Int, default: Int
    ) = basicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, 1, composer, changed, default)

    /** `BasicText-RWo7tUw(AnnotatedString, ..., minLines, inlineContent, color)`. */
    @JvmStatic
    fun basicText(
        text: AnnotatedString, modifier: Modifier, style: TextStyle, onTextLayout: Function1<*, *>?, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>, color: ColorProducer?, composer: Composer,
        changed: Int, default: Int
    ) {
        (annotated as (Any?, Composer, Int) -> Unit)(
            listOf(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent, color), composer, 0
        )
    }

    /** `BasicText-4YKlhWE(AnnotatedString, ..., maxLines, inlineContent)`: one line at least, no colour. */
    @JvmStatic
    fun basicText(
        text: AnnotatedString, modifier: Modifier, style: TextStyle, onTextLayout: Function1<*, *>?, overflow: Int,
        softWrap: Boolean, maxLines: Int, inlineContent: Map<*, *>, composer: Composer, changed: Int, default: Int
    ) = basicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, 1, inlineContent, null, composer, changed, default)
}
