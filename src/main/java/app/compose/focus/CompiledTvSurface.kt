@file:JvmName("TvComponentsKt")
@file:JvmMultifileClass

package app.compose.focus

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.tv.material3.ClickableSurfaceBorder
import androidx.tv.material3.ClickableSurfaceColors
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.ClickableSurfaceScale
import androidx.tv.material3.ClickableSurfaceShape

/** [TvClickableSurface] as a compiled caller's lambda hands it on: a null style takes the composable form's default. */
private val compiledSurface: @Composable (
    () -> Unit, Modifier, Boolean, ClickableSurfaceShape?, ClickableSurfaceColors?, ClickableSurfaceBorder?,
    ClickableSurfaceScale?, @Composable BoxScope.() -> Unit
) -> Any? = { onClick, modifier, enabled, shape, colors, border, scale, content ->
    TvClickableSurface(
        onClick, modifier, enabled, shape ?: ClickableSurfaceDefaults.shape(), colors ?: ClickableSurfaceDefaults.colors(),
        border ?: ClickableSurfaceDefaults.border(), scale ?: ClickableSurfaceDefaults.scale(), content = content
    )
    null
}

/**
 * [TvClickableSurface] in the compiled form that compiled Kotlin callers write out (app/ui/settings'
 * DuckTrackSettingsKt): the arguments, three the form always leaves at their defaults, the content as its composable
 * lambda, the composer, the changed flags and the bits of the arguments left at their defaults.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun TvClickableSurface(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: ClickableSurfaceShape?, colors: ClickableSurfaceColors?,
    border: ClickableSurfaceBorder?, scale: ClickableSurfaceScale?, unused7: Any?, unused8: Any?, unused9: Any?,
    content: Any, composer: Composer, changed: Int, changed1: Int, default: Int
) {
    (compiledSurface as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int) -> Any?)(
        onClick, if (default and 2 != 0) Modifier else modifier ?: Modifier, if (default and 4 != 0) true else enabled,
        shape, colors, border, scale, content, composer, 0
    )
}

/**
 * [TvClickableSurface] in the compiled form the guide's category cell (app/guide/CategoryItem.java) writes out, its
 * styles in the app.ui.compose2 holders.
 */
fun TvClickableSurface(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: app.ui.compose2.SurfaceShape?,
    colors: app.ui.compose2.SurfaceColors?, border: app.ui.compose2.SurfaceBorder?, scale: app.ui.compose2.SurfaceBorder2?,
    unused7: Any?, unused8: Any?, unused9: Any?, content: Any, composer: Composer, changed: Int, changed1: Int, default: Int
) = TvClickableSurface(
    onClick, modifier, enabled, shape?.value, colors?.value, border?.value, scale?.value, unused7, unused8, unused9,
    content, composer, changed, changed1, default
)
