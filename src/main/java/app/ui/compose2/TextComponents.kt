package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The TV text that buttons and overlays put in their labels. */
object TextComponents {
    @Composable
    fun Text(text: String, modifier: Modifier = Modifier) {
        androidx.tv.material3.Text(text, modifier)
    }

    /** The TV text style for [content] (ProvideTextStyleLambda's kind 0): the same provision as TextProviders'. */
    @JvmStatic
    fun ProvideTextStyle(
        style: androidx.compose.ui.text.TextStyle,
        content: (androidx.compose.runtime.Composer?, Int) -> Unit,
        composer: androidx.compose.runtime.Composer?,
        changed: Int,
    ) = app.ui.material.TextProviders.ProvideTextStyle(style, content, composer, changed)
}
