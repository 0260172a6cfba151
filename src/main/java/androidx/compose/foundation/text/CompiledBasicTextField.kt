package androidx.compose.foundation.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** [BasicTextField] of a plain string as a compiled caller's lambda hands it on. */
private val compiledTextField: @Composable (String, (String) -> Unit, Modifier, Boolean, Boolean, TextStyle, Boolean, Brush) -> Any? =
    { value, onValueChange, modifier, enabled, readOnly, textStyle, singleLine, cursorBrush ->
        BasicTextField(
            value, onValueChange, modifier, enabled = enabled, readOnly = readOnly, textStyle = textStyle,
            singleLine = singleLine, maxLines = if (singleLine) 1 else Int.MAX_VALUE, cursorBrush = cursorBrush
        )
        null
    }

/**
 * [BasicTextField] of a plain string in the compiled form that compiled Kotlin callers write out (app/ui/settings'
 * DuckTrackSettingsKt): an argument whose default bit is set takes the composable form's default; the keyboard
 * options and actions, line counts, visual transformation, layout callback, interaction source and decoration box
 * the form passes are left at their defaults, as its default bits say.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun BasicTextField(
    value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
    textStyle: TextStyle?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
    visualTransformation: Any?, onTextLayout: Any?, interactionSource: Any?, cursorBrush: Brush?, decorationBox: Any?,
    composer: Composer, changed: Int, changed1: Int, default: Int
) { (compiledTextField as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int) -> Any?)(
    value, onValueChange, if (default and 4 != 0) Modifier else modifier ?: Modifier,
    if (default and 8 != 0) true else enabled, if (default and 16 != 0) false else readOnly,
    if (default and 32 != 0) TextStyle.Default else textStyle ?: TextStyle.Default,
    if (default and 256 != 0) false else singleLine,
    if (default and 16384 != 0) SolidColor(Color.Black) else cursorBrush ?: SolidColor(Color.Black),
    composer, 0
) }
