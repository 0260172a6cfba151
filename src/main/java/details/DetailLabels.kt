package details

import androidx.compose.runtime.Composable
import androidx.tv.material3.MaterialTheme
import app.ui.settings.ColoredText

/** A detail's title and subtitle lines in a caller's colour (a packed Color), ActionDispatcher's kinds 5 and 6 (the
 * package its import names: no package of the tree ends in `details`). */
object DetailLabels {
    @JvmStatic
    @Composable
    fun titleLabel(text: String, color: Long) = ColoredText(text, color, MaterialTheme.typography.titleSmall)

    @JvmStatic
    @Composable
    fun subtitleLabel(text: String, color: Long) = ColoredText(text, color, MaterialTheme.typography.bodySmall)
}
