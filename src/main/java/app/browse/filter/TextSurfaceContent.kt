package app.browse.filter

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
            color = AppColors.amber,
            style = textStyle,
        )
    }
}
