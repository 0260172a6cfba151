/*
 * Implements one function type whose behavior is fixed by the kind given at construction: each
 * call casts its argument to the type that kind expects and returns a derived value. Kinds 0 to 10
 * build labels, pull keys, draw a bar, turn off view focus or act as predicates. Kinds 11 and up
 * rebuild Compose text values from saved lists, where false or null in a slot marks an absent
 * value. An argument of the wrong type throws ClassCastException, and a null in a required slot
 * makes !! throw NullPointerException.
 */
package app.sports.ui

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotationRangeListSaver
import androidx.compose.ui.text.AnnotationRangeSaver
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextLinkStylesSaver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import app.classification.MatchResult
import app.livepreview.PreviewCandidate
import app.sports.redzone.RedZoneGame
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.AppColors
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Favorite

/**
 * A group of single-argument functions; [kind] selects which one [invoke] runs.
 */
class ValueDecoder(private val kind: Int) : (Any?) -> Any? {
    /**
     * The kind is read on every call, so one instance always runs the same branch; kinds above 28
     * and negative kinds fall through to the final Offset branch.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val candidate = input as PreviewCandidate
                // A channel named Sports in a generic league yields "Sports[generic]"; otherwise
                // the result is the bare name.
                candidate.channel.name + (if (candidate.isGenericLeague) "[generic]" else "")
            }
            1 -> {
                // Builds a label such as "Alpha(score=7,detail)" from the channel name, the score
                // and the detail.
                val result = input as MatchResult
                "${result.channel.name}(score=${result.score},${result.detail})"
            }
            // Both rectangles start at the left edge and are 6 dp wide, converted with this
            // scope's density; the second starts at half height, so together they cover the full
            // height. The branch returns Unit.
            2 -> with(input as DrawScope) {
                // A thin bar split into two colored halves
                val barWidth = 6.dp.toPx()
                drawRect(color = AppColors.BarTop, size = Size(barWidth, size.height / 2))
                drawRect(
                    color = AppColors.BarBottom,
                    topLeft = Offset(0f, size.height / 2),
                    size = Size(barWidth, size.height / 2),
                )
                Unit
            }
            3 -> (input as RedZoneGame).key
            4 -> (input as Channel).id
            5 -> {
                // Clears focusability in both normal and touch mode, so the view takes focus in
                // neither; returns Unit.
                val view = input as View
                view.isFocusable = false
                view.isFocusableInTouchMode = false
                Unit
            }
            // Predicate: true for a favorite that belongs to no group.
            6 -> (input as Favorite).groupId == null
            7 -> (input as Favorite).groupId == null
            8 -> (input as Favorite).groupId == null
            // Predicate that keeps annotations whose item is not a ParagraphStyle.
            9 -> (input as AnnotatedString.Annotation) !is ParagraphStyle
            10 -> {
                // Formats a half-open range: start 0 and end 12 give "[0, 12)".
                val range = input as ParagraphInfo
                "[${range.startIndex}, ${range.endIndex})"
            }
            11 -> {
                // Slots hold the base, focused, hovered and pressed styles in that order; a false
                // or null slot gives a null style, and a list with fewer than four slots throws
                // IndexOutOfBoundsException.
                val list = input as List<Any?>
                val savedStyle = list[0]
                val style = if (savedStyle == false || savedStyle == null) null else SpanStyleSaver.restore(savedStyle)
                val savedFocused = list[1]
                val focusedStyle =
                    if (savedFocused == false || savedFocused == null) null else SpanStyleSaver.restore(savedFocused)
                val savedHovered = list[2]
                val hoveredStyle =
                    if (savedHovered == false || savedHovered == null) null else SpanStyleSaver.restore(savedHovered)
                val savedPressed = list[3]
                val pressedStyle =
                    if (savedPressed == false || savedPressed == null) null else SpanStyleSaver.restore(savedPressed)
                TextLinkStyles(style, focusedStyle, hoveredStyle, pressedStyle)
            }
            12 -> {
                // Slot 1 holds the saved annotations and slot 0 the text, which must not be null.
                val list = input as List<Any?>
                val savedAnnotations = list[1]
                val annotations = if (savedAnnotations == false || savedAnnotations == null) null
                else AnnotationRangeListSaver.restore(savedAnnotations)
                val text = list[0] as String?
                AnnotatedString(annotations, text!!)
            }
            // Kinds 13, 16, 17, 20, 22, 23, 25 and 26 each wrap a single saved number in its
            // Compose value class.
            13 -> TextDecoration(input as Int)
            14 -> {
                // Slot 0 is the horizontal scale and slot 1 the skew.
                val list = input as List<Float>
                TextGeometricTransform(list[0], list[1])
            }
            15 -> {
                val list = input as List<Any?>
                // Both indents are required, so a null slot makes !! throw.
                val firstLine = list[0]?.let { TextUnit.Saver.restore(it) }!!
                val restLine = list[1]?.let { TextUnit.Saver.restore(it) }!!
                TextIndent(firstLine, restLine)
            }
            16 -> FontWeight(input as Int)
            17 -> BaselineShift(input as Float)
            18 -> {
                val list = input as List<Any?>
                // Start and end are both required.
                val start = (list[0] as Int?)!!
                val end = (list[1] as Int?)!!
                TextRange(start, end)
            }
            19 -> {
                val list = input as List<Any?>
                // In the color slot, false means Color.Unspecified, an Int is a packed ARGB color
                // and null throws; slot 1 holds the offset and slot 2 the blur radius.
                val savedColor = list[0]
                val color = savedColor?.let {
                    if (it == false) Color.Unspecified else Color(it as Int)
                }!!
                val offset = list[1]?.let { Offset.Saver.restore(it) }!!
                val blurRadius = (list[2] as Float?)!!
                Shadow(color, offset, blurRadius)
            }
            20 -> TextAlign(input as Int)
            21 -> {
                val list = input as List<Any?>
                // The URL is required; false or null in the styles slot gives a link with no
                // styles.
                val url = (list[0] as String?)!!
                val savedStyles = list[1]
                val styles = if (savedStyles == false || savedStyles == null) null
                else TextLinkStylesSaver.restore(savedStyles)
                LinkAnnotation.Url(url, styles)
            }
            22 -> TextDirection(input as Int)
            23 -> Hyphens(input as Int)
            24 -> {
                val list = input as List<Any?>
                // The result list is sized to the saved list; each entry must restore to a range,
                // because a false or null entry makes !! throw.
                val ranges = ArrayList<Any>(list.size)
                for (index in 0 until list.size) {
                    val saved = list[index]
                    val range = if (saved == false || saved == null) null else AnnotationRangeSaver.restore(saved)
                    ranges.add(range!!)
                }
                ranges
            }
            25 -> FontStyle(input as Int)
            26 -> FontSynthesis(input as Int)
            27 -> {
                // False stands for an unspecified unit; otherwise slot 0 is the value and slot 1
                // the saved unit type, so [16f, savedType] gives TextUnit(16f, type).
                if (input == false) {
                    TextUnit.Unspecified
                } else {
                    val list = input as List<Any?>
                    val value = (list[0] as Float?)!!
                    val type = list[1]?.let { TextUnitType.Saver.restore(it) }!!
                    TextUnit(value, type)
                }
            }
            // Restores a unit type from its saved index
            28 -> when (input) {
                // Saved indices 0 and 1 map to these raw values; any other input, null included,
                // gives raw value 0.
                0 -> TextUnitType(8589934592L)
                1 -> TextUnitType(4294967296L)
                else -> TextUnitType(0L)
            }
            else -> {
                // Uses the same false convention as kind 27; otherwise slot 0 is x and slot 1 is
                // y, so [3f, 4f] gives Offset(3f, 4f).
                if (input == false) {
                    Offset.Unspecified
                } else {
                    val list = input as List<Any?>
                    val x = (list[0] as Float?)!!
                    val y = (list[1] as Float?)!!
                    Offset(x, y)
                }
            }
        }
    }
}
