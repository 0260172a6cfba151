package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceBorder
import androidx.tv.material3.ClickableSurfaceColors
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.ClickableSurfaceScale
import androidx.tv.material3.ClickableSurfaceShape

/** A clickable tv surface's shapes, as the compiled guide cell (app/guide/CategoryItem.java) holds them. */
class SurfaceShape(val value: ClickableSurfaceShape)

/** A clickable tv surface's colours, as the compiled guide cell holds them. */
class SurfaceColors(val value: ClickableSurfaceColors)

/** A clickable tv surface's borders, as the compiled guide cell holds them. */
class SurfaceBorder(val value: ClickableSurfaceBorder)

/** A clickable tv surface's scales (the argument after the border), as the compiled guide cell holds them. */
class SurfaceBorder2(val value: ClickableSurfaceScale)

/**
 * ClickableSurfaceDefaults in the compiled form the guide cell calls: the arguments, the composer, the changed flags
 * and the bits of the arguments left at their defaults.
 */
object SurfaceDefaults2 {
    /** The colours: rest and focused containers and contents packed; pressed and disabled ones by their default bits. */
    fun colors_oq7We08(
        containerColor: Long, contentColor: Long, focusedContainerColor: Long, focusedContentColor: Long,
        pressedContainerColor: Long, pressedContentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        composer: Composer, changed: Int, default: Int,
    ): SurfaceColors = SurfaceColors(
        ClickableSurfaceDefaults.colors_oq7We08(
            Color(containerColor.toULong()), contentColor, Color(focusedContainerColor.toULong()), focusedContentColor,
            pressedContainerColor, pressedContentColor, disabledContainerColor, disabledContentColor, composer, changed, default,
        )
    )

    /** The shapes: [shape] at rest; a state's shape left null takes [shape]. */
    fun shape(
        shape: Shape, focusedShape: Shape?, pressedShape: Shape?, disabledShape: Shape?, focusedDisabledShape: Shape?,
        composer: Composer, changed: Int, default: Int,
    ): SurfaceShape = SurfaceShape(
        ClickableSurfaceDefaults.shape(shape, focusedShape, pressedShape, disabledShape, focusedDisabledShape, composer, changed, default)
    )

    /** The borders: a border left null takes the composable form's default (none at rest, the rest one otherwise). */
    @Suppress("UNUSED_PARAMETER")
    fun border(
        border: Border?, focusedBorder: Border?, pressedBorder: Border?, disabledBorder: Border?, focusedDisabledBorder: Border?,
        composer: Composer, changed: Int, default: Int,
    ): SurfaceBorder {
        val rest = border ?: Border.None
        val focused = focusedBorder ?: rest
        val disabled = disabledBorder ?: rest
        return SurfaceBorder(ClickableSurfaceBorder(rest, focused, pressedBorder ?: focused, disabled, focusedDisabledBorder ?: disabled))
    }

    /** The scales with [focusedScale] while focused ([default]: the bits of the other scales left at theirs). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getBorder(default: Int, focusedScale: Float): SurfaceBorder2 = SurfaceBorder2(ClickableSurfaceDefaults.scale(focusedScale))
}
