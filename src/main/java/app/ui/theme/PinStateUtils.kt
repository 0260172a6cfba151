package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The theme's [SpringEntrance] under the name its restart lambda (PlatformContentLambda.java) calls. */
object PinStateUtils {
    @JvmStatic
    @Composable
    fun SpringEntrance(modifier: Modifier = Modifier, content: @Composable () -> Unit) = app.ui.theme.SpringEntrance(modifier, content)
}
