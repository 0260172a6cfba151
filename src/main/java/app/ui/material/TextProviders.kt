package app.ui.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

/** The text style that text below a point takes (ProvideTextStyleLambda restarts it in its compiled form). */
object TextProviders {
    private val provide: @Composable (TextStyle, @Composable () -> Unit) -> Unit = { style, content ->
        androidx.compose.material3.ProvideTextStyle(style, content)
    }

    /**
     * Merges [style] into the current text style for [content], in the compiled form its restart lambda calls:
     * [content] is the compiled composable (composer, changed) and [changed] the caller's changed flags.
     */
    @JvmStatic
    fun ProvideTextStyle(style: TextStyle, content: (Composer?, Int) -> Unit, composer: Composer?, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (provide as (TextStyle, Any, Composer?, Int) -> Unit)(style, content, composer, changed)
    }
}
