// Stand-in for the unserved androidx.tv:tv-material library: the members of TV Material that the
// app calls, built on the served Compose material3 and foundation.
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.dp

/**
 * A border drawn around a surface. With no [shape] it follows the surface's own shape.
 */
@Immutable
class Border(val border: BorderStroke, val shape: Shape? = null) {
    /**
     * The compiled Java callers' form (app/ui/player's EpisodeItem, `new Border(stroke, null, 6)`): the stroke, the
     * shape, and the bits of the arguments left at their defaults (2 the inset, 4 the shape).
     */
    constructor(border: BorderStroke, shape: Shape?, defaults: Int) : this(border, if (defaults and 4 != 0) null else shape)

    companion object {
        /** No border at all. */
        val None = Border(BorderStroke(0.dp, Color.Transparent))
    }
}

/**
 * The interaction states a clickable surface is drawn in. A disabled surface still takes D-pad
 * focus (so it can be reached and read) but does not click.
 */
internal enum class SurfaceState { Idle, Focused, Pressed, Disabled, FocusedDisabled }

/** Shape of a clickable surface in each state. */
@Immutable
class ClickableSurfaceShape internal constructor(
    val shape: Shape,
    val focusedShape: Shape,
    val pressedShape: Shape,
    val disabledShape: Shape,
    val focusedDisabledShape: Shape = disabledShape
) {
    internal fun of(state: SurfaceState): Shape = when (state) {
        SurfaceState.Idle -> shape
        SurfaceState.Focused -> focusedShape
        SurfaceState.Pressed -> pressedShape
        SurfaceState.Disabled -> disabledShape
        SurfaceState.FocusedDisabled -> focusedDisabledShape
    }
}

/** Container and content colours of a clickable surface in each state. */
@Immutable
class ClickableSurfaceColors internal constructor(
    val containerColor: Color,
    val contentColor: Color,
    val focusedContainerColor: Color,
    val focusedContentColor: Color,
    val pressedContainerColor: Color,
    val pressedContentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color
) {
    internal fun container(state: SurfaceState): Color = when (state) {
        SurfaceState.Idle -> containerColor
        SurfaceState.Focused -> focusedContainerColor
        SurfaceState.Pressed -> pressedContainerColor
        SurfaceState.Disabled, SurfaceState.FocusedDisabled -> disabledContainerColor
    }

    internal fun content(state: SurfaceState): Color = when (state) {
        SurfaceState.Idle -> contentColor
        SurfaceState.Focused -> focusedContentColor
        SurfaceState.Pressed -> pressedContentColor
        SurfaceState.Disabled, SurfaceState.FocusedDisabled -> disabledContentColor
    }
}

/** Scale factor of a clickable surface in each state; 1 keeps its laid-out size. */
@Immutable
class ClickableSurfaceScale internal constructor(
    val scale: Float,
    val focusedScale: Float,
    val pressedScale: Float,
    val disabledScale: Float
) {
    internal fun of(state: SurfaceState): Float = when (state) {
        SurfaceState.Idle -> scale
        SurfaceState.Focused -> focusedScale
        SurfaceState.Pressed -> pressedScale
        SurfaceState.Disabled, SurfaceState.FocusedDisabled -> disabledScale
    }
}

/** Border of a clickable surface in each state. */
@Immutable
class ClickableSurfaceBorder internal constructor(
    val border: Border,
    val focusedBorder: Border,
    val pressedBorder: Border,
    val disabledBorder: Border,
    val focusedDisabledBorder: Border = disabledBorder
) {
    internal fun of(state: SurfaceState): Border = when (state) {
        SurfaceState.Idle -> border
        SurfaceState.Focused -> focusedBorder
        SurfaceState.Pressed -> pressedBorder
        SurfaceState.Disabled -> disabledBorder
        SurfaceState.FocusedDisabled -> focusedDisabledBorder
    }
}

/** Container and content colour of a non-clickable surface. */
@Immutable
class SurfaceColors internal constructor(val containerColor: Color, val contentColor: Color)

private val DefaultClickableShape = RoundedCornerShape(8.dp)

/** Defaults of the clickable [Surface]. */
object ClickableSurfaceDefaults {
    /** [shape] in every state that the caller gives no shape of its own. */
    @ReadOnlyComposable
    @Composable
    fun shape(
        shape: Shape = DefaultClickableShape,
        focusedShape: Shape = shape,
        pressedShape: Shape = shape,
        disabledShape: Shape = shape,
        focusedDisabledShape: Shape = disabledShape
    ): ClickableSurfaceShape =
        ClickableSurfaceShape(shape, focusedShape, pressedShape, disabledShape, focusedDisabledShape)

    /**
     * Colours per state. Focus lifts the surface to the inverse surface colour unless the caller
     * names one; pressing keeps the focused look; a disabled surface is faded so it reads as
     * inactive. Java callers reach it as colors_oq7We08.
     */
    @JvmName("colors_oq7We08")
    @ReadOnlyComposable
    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.surface,
        contentColor: Color = contentColorFor(containerColor),
        focusedContainerColor: Color = MaterialTheme.colorScheme.inverseSurface,
        focusedContentColor: Color = contentColorFor(focusedContainerColor),
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
        disabledContainerColor: Color = containerColor.copy(alpha = containerColor.alpha * DisabledContainerAlpha),
        disabledContentColor: Color = contentColor.copy(alpha = contentColor.alpha * DisabledContentAlpha)
    ): ClickableSurfaceColors = ClickableSurfaceColors(
        containerColor = containerColor,
        contentColor = contentColor,
        focusedContainerColor = focusedContainerColor,
        focusedContentColor = focusedContentColor,
        pressedContainerColor = pressedContainerColor,
        pressedContentColor = pressedContentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor
    )

    /**
     * [shape] in the compiled form that compiled Kotlin callers write out (app/ui/settings' DuckTrackSettingsKt): the
     * shapes the default bits leave out (null) take [shape], as the composable form's defaults do.
     */
    @JvmName("shapeCompiled")
    @Suppress("UNUSED_PARAMETER")
    fun shape(
        shape: Shape, focusedShape: Shape?, pressedShape: Shape?, disabledShape: Shape?, focusedDisabledShape: Shape?,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int
    ): ClickableSurfaceShape {
        val disabled = disabledShape ?: shape
        return ClickableSurfaceShape(shape, focusedShape ?: shape, pressedShape ?: shape, disabled, focusedDisabledShape ?: disabled)
    }

    /**
     * [colors] in the compiled form (app/ui/settings' DuckTrackSettingsKt): the container colours as [Color]s, the
     * others packed; a colour whose default bit is set takes the composable form's default, read with [composer].
     */
    @JvmName("colorsCompiled")
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun colors_oq7We08(
        containerColor: Color, contentColor: Long, focusedContainerColor: Color, focusedContentColor: Long,
        pressedContainerColor: Long, pressedContentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int
    ): ClickableSurfaceColors {
        val packed = longArrayOf(
            containerColor.value.toLong(), contentColor, focusedContainerColor.value.toLong(), focusedContentColor,
            pressedContainerColor, pressedContentColor, disabledContainerColor, disabledContentColor
        )
        val given = List(8) { if (default and (1 shl it) != 0) Color.Unspecified else Color(packed[it].toULong()) }
        return (compiledColors as (List<Color>, androidx.compose.runtime.Composer, Int) -> ClickableSurfaceColors)(given, composer, 0)
    }

    /** Full size at rest and [focusedScale] while focused or pressed. */
    fun scale(focusedScale: Float = 1.1f): ClickableSurfaceScale =
        ClickableSurfaceScale(scale = 1f, focusedScale = focusedScale, pressedScale = focusedScale, disabledScale = 1f)

    /** [border] at rest and when disabled, [focusedBorder] while focused or pressed. */
    @ReadOnlyComposable
    @Composable
    fun border(
        border: Border = Border.None,
        focusedBorder: Border = border,
        pressedBorder: Border = focusedBorder,
        disabledBorder: Border = border,
        focusedDisabledBorder: Border = disabledBorder
    ): ClickableSurfaceBorder =
        ClickableSurfaceBorder(border, focusedBorder, pressedBorder, disabledBorder, focusedDisabledBorder)
}

/** Defaults of [Button]: a clickable surface with a pill shape and the theme's primary colours. */
object ButtonDefaults {
    fun shape(shape: Shape = RoundedCornerShape(percent = 50)): ClickableSurfaceShape =
        ClickableSurfaceShape(shape, shape, shape, shape)

    @JvmName("colors_oq7We08")
    @ReadOnlyComposable
    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
        contentColor: Color = MaterialTheme.colorScheme.surface,
        focusedContainerColor: Color = MaterialTheme.colorScheme.onSurface,
        focusedContentColor: Color = MaterialTheme.colorScheme.inverseOnSurface,
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
        disabledContainerColor: Color = containerColor.copy(alpha = containerColor.alpha * DisabledContainerAlpha),
        disabledContentColor: Color = contentColor.copy(alpha = contentColor.alpha * DisabledContentAlpha)
    ): ClickableSurfaceColors = ClickableSurfaceDefaults.colors(
        containerColor = containerColor,
        contentColor = contentColor,
        focusedContainerColor = focusedContainerColor,
        focusedContentColor = focusedContentColor,
        pressedContainerColor = pressedContainerColor,
        pressedContentColor = pressedContentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor
    )

    fun scale(focusedScale: Float = 1.1f): ClickableSurfaceScale = ClickableSurfaceDefaults.scale(focusedScale)

    fun border(border: Border = Border.None, focusedBorder: Border = border): ClickableSurfaceBorder =
        ClickableSurfaceBorder(border, focusedBorder, focusedBorder, border)
}

/** Defaults of the non-clickable [Surface]. */
object SurfaceDefaults {
    @ReadOnlyComposable
    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.surface,
        contentColor: Color = contentColorFor(containerColor)
    ): SurfaceColors = SurfaceColors(containerColor, contentColor)

    /**
     * [colors] in the compiled form (app.browse.filter's TitleListContent): the colours packed; a colour whose
     * default bit is set takes the composable form's default, read with [composer].
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun colors_dgg9oW8(
        containerColor: Long, contentColor: Long, composer: androidx.compose.runtime.Composer, changed: Int, default: Int
    ): SurfaceColors {
        val packed = longArrayOf(containerColor, contentColor)
        val given = List(2) { if (default and (1 shl it) != 0) Color.Unspecified else Color(packed[it].toULong()) }
        return (compiledSurfaceColors as (List<Color>, androidx.compose.runtime.Composer, Int) -> SurfaceColors)(given, composer, 0)
    }

    internal val shape: Shape = RectangleShape
}

/** [SurfaceDefaults.colors] with an unspecified colour left at its default, as the compiled form calls it. */
private val compiledSurfaceColors: @Composable (List<Color>) -> SurfaceColors = { given ->
    val container = given[0].takeOrElse { MaterialTheme.colorScheme.surface }
    SurfaceColors(container, given[1].takeOrElse { contentColorFor(container) })
}

private const val DisabledContainerAlpha = 0.4f
private const val DisabledContentAlpha = 0.6f

/** [ClickableSurfaceDefaults.colors] with an unspecified colour left at its default, as the compiled form calls it. */
private val compiledColors: @Composable (List<Color>) -> ClickableSurfaceColors = { given ->
    val container = given[0].takeOrElse { MaterialTheme.colorScheme.surface }
    val content = given[1].takeOrElse { contentColorFor(container) }
    val focusedContainer = given[2].takeOrElse { MaterialTheme.colorScheme.inverseSurface }
    val focusedContent = given[3].takeOrElse { contentColorFor(focusedContainer) }
    ClickableSurfaceDefaults.colors(
        container, content, focusedContainer, focusedContent,
        given[4].takeOrElse { focusedContainer }, given[5].takeOrElse { focusedContent },
        given[6].takeOrElse { container.copy(alpha = container.alpha * DisabledContainerAlpha) },
        given[7].takeOrElse { content.copy(alpha = content.alpha * DisabledContentAlpha) }
    )
}
