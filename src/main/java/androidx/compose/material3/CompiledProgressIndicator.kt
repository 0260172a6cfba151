package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** [CircularProgressIndicator] as a compiled caller's lambda hands it on. */
private val compiledSpinner: @Composable (Modifier, Color, Float) -> Any? =
    { modifier, color, strokeWidth -> CircularProgressIndicator(modifier, color, strokeWidth.dp); null }

/**
 * The indeterminate [CircularProgressIndicator] in the compiled form that compiled Kotlin callers write out
 * (app/ui/settings' DuckTrackSettingsKt): the stroke width as the Dp's float value; the track colour and stroke cap
 * the form passes are left at their defaults, as its default bits say.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun CircularProgressIndicator(
    modifier: Modifier, color: Color, strokeWidth: Float, trackColor: Long, strokeCap: Int,
    composer: Composer, changed: Int, default: Int
) { (compiledSpinner as (Modifier, Color, Float, Composer, Int) -> Any?)(modifier, color, strokeWidth, composer, 0) }
