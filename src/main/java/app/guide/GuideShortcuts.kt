package app.guide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.tv.material3.Button
import androidx.tv.material3.Text

/** The guide's shortcut chips (the jumps and modes offered above the grid), as the compiled pieces name them. */
object GuideShortcuts {
    /** The guide's composition local that the search field's sync step loads; no built piece provides or reads it yet. */
    @JvmField
    val LocalValue: ProvidableCompositionLocal<String> = compositionLocalOf { "" }

    /** One shortcut: [label]; OK runs [onClick] while [enabled]. */
    @JvmStatic
    @Composable
    fun GuideShortcutChip(modifier: Modifier = Modifier, label: String, onClick: () -> Unit, enabled: Boolean = true) {
        Button(onClick = onClick, modifier = modifier, enabled = enabled) { Text(label) }
    }
}
