package app.ui.compose2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.tv.material3.Border
import androidx.tv.material3.Surface
import androidx.tv.material3.SurfaceColors
import androidx.tv.material3.SurfaceDefaults

/**
 * tv-material's non-clickable Surface in its compiled form (`Surface-jfnsLPA`: modifier, tonal elevation, shape,
 * colours, border, glow, content, then the composer, the changed flags and the default bits), under a name Java
 * can write (app.browse.filter's TitleListContent). The stand-in Surface draws no elevation, border or glow.
 */
object SurfaceComponent {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun Surface_jfnsLPA(
        modifier: Modifier?, tonalElevation: Float, shape: Shape?, colors: SurfaceColors?, border: Border?, glow: Any?,
        content: Function3<BoxScope, Composer, Int, Unit>, composer: Composer, changed: Int, default: Int,
    ) {
        val given = listOf(
            if (default and 1 != 0) null else modifier,
            if (default and 4 != 0) null else shape,
            if (default and 8 != 0) null else colors,
        )
        (compiledSurface as (List<Any?>, Function3<BoxScope, Composer, Int, Unit>, Composer, Int) -> Unit)(given, content, composer, 0)
    }
}

/** Surface with the arguments left out (null) at their defaults, as the compiled form calls it. */
private val compiledSurface: @Composable (List<Any?>, @Composable BoxScope.() -> Unit) -> Unit = { given, content ->
    Surface(
        modifier = given[0] as Modifier? ?: Modifier,
        shape = given[1] as Shape? ?: SurfaceDefaults.shape,
        colors = given[2] as SurfaceColors? ?: SurfaceDefaults.colors(),
        content = content,
    )
}
