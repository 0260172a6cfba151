package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The TV text that buttons and overlays put in their labels. */
object TextComponents {
    @Composable
    fun Text(text: String, modifier: Modifier = Modifier) {
        androidx.tv.material3.Text(text, modifier)
    }
}
