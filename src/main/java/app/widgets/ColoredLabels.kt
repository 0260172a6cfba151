package app.widgets

import androidx.compose.runtime.Composable
import androidx.tv.material3.MaterialTheme
import app.ui.settings.ColoredText

/** Label lines in a caller's colour (a packed Color), as ActionDispatcher's kinds 2-4 draw them. */
object ColoredLabels {
    @JvmStatic
    @Composable
    fun headlineLabel(text: String, color: Long) = ColoredText(text, color, MaterialTheme.typography.titleMedium)

    @JvmStatic
    @Composable
    fun bodyLabel(text: String, color: Long) = ColoredText(text, color, MaterialTheme.typography.bodyMedium)

    @JvmStatic
    @Composable
    fun captionLabel(text: String, color: Long) = ColoredText(text, color, MaterialTheme.typography.labelSmall)
}
