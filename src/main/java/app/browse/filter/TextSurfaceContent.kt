package app.browse.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors

/**
 * Renders a fixed text string inside the surface scope, using the theme's typography style m.
 */
class TextSurfaceContent(val text: String) : Function1<H.x_2, Unit> {
    @Composable
    override fun invoke(surfaceScope: H.x_2) {
        val textStyle = app.ui.compose2.I_2.typography.m
        app.ui.compose2.Text(
            text = text,
            modifier = H.b_2.q(Modifier, 14, 10),
            color = AppColors.amber,
            style = textStyle,
        )
    }
}
