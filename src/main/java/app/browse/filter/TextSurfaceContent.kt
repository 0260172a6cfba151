package app.browse.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors

/**
 * Renders a fixed text string inside the surface scope, using the theme's typography style m.
 */
class TextSurfaceContent(val text: String) : Function1<androidx.compose.foundation.layout.BoxScope, Unit> {
    @Composable
    override fun invoke(surfaceScope: androidx.compose.foundation.layout.BoxScope) {
        val textStyle = androidx.tv.material3.MaterialTheme.typography.labelLarge
        androidx.tv.material3.Text(
            text = text,
            modifier = androidx.compose.foundation.layout.PaddingKt.q(Modifier, 14, 10),
            color = AppColors.amber,
            style = textStyle,
        )
    }
}
