package app.browse.filter

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * Renders a fixed text string inside the surface scope, using the theme's typography style m.
 * Surface's content lambda (rememberComposableLambda) calls it in the compiled form: scope, composer, changed.
 */
class TextSurfaceContent(val text: String) : Function3<androidx.compose.foundation.layout.BoxScope, Composer, Int, Unit> {
    private val content: @Composable (androidx.compose.foundation.layout.BoxScope) -> Unit = { surfaceScope ->
        val textStyle = androidx.tv.material3.MaterialTheme.typography.labelLarge
        androidx.tv.material3.Text(
            text = text,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
            color = AppColors.amber,
            style = textStyle,
        )
    }

    override fun invoke(surfaceScope: androidx.compose.foundation.layout.BoxScope, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(surfaceScope, composer, changed)
    }
}
