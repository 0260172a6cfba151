package app.ui

import androidx.compose.material3.darkColorScheme
import app.ui.theme.AppCorners

/**
 * The default values of the theme's composition locals, by the index their declarations pass:
 * 27 AppShapes.DefaultShape (the medium rounded corner), 28 AppColorSchemes.DefaultColorScheme
 * (the dark scheme that the app's theme uses).
 */
class LazyFactory(private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        27 -> AppCorners.CornerMedium
        28 -> darkColorScheme()
        else -> throw IllegalArgumentException("no default $id")
    }
}
