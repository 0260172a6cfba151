package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Corner radii and the rounded shapes built from them. [Corners] and [TvRadius]
 * name this object.
 */
object AppCorners {
    /**
     * Radius values shared by the corner shapes below.
     */
    val RadiusSmallDp = 8.dp
    val RadiusMediumDp = 12.dp
    val RadiusLargeDp = 16.dp
    val RadiusXLargeDp = 24.dp

    val CornerSmall = RoundedCornerShape(RadiusSmallDp)
    val CornerMedium = RoundedCornerShape(RadiusMediumDp)
    val CornerLarge = RoundedCornerShape(RadiusLargeDp)
    val CornerExtraLarge = RoundedCornerShape(RadiusXLargeDp)
    /**
     * A radius of 999 is far larger than typical component sizes, so the corners come out fully
     * rounded.
     */
    @JvmField
    val CornerFull = RoundedCornerShape(999.dp)

    // Radii by role.
    val sm = RadiusSmallDp
    val control = RadiusSmallDp
    val md = RadiusMediumDp
    val medium = RadiusMediumDp
    @get:JvmName("getMediumRadius")
    val Medium = RadiusMediumDp
    val RadiusMedium = RadiusMediumDp
    val card = RadiusMediumDp
    val dialog = RadiusLargeDp

    // Shapes by role.
    val ButtonShape = CornerSmall
    val rowShape = CornerSmall
    val pillShape = CornerFull
}

typealias Corners = AppCorners

/** Corner radii by role, as the settings rows read them; the compiled Java rows (EpgSourceRowContent) read [card] and
 * [button] as fields: plain floats, in dp. */
object CornerRadius {
    val sm = AppCorners.RadiusSmallDp
    val md = AppCorners.RadiusMediumDp
    @JvmField val card: Float = AppCorners.card.value
    @JvmField val button: Float = AppCorners.RadiusSmallDp.value
}

typealias TvRadius = AppCorners

val RadiusLargeDp = AppCorners.RadiusLargeDp
val CardCornerRadius = AppCorners.RadiusMediumDp
val SettingsCardCornerRadius = AppCorners.RadiusMediumDp
