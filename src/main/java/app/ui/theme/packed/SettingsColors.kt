package app.ui.theme.packed

import app.ui.theme.AppColors

/**
 * The settings' colours ([app.ui.theme.SettingsColors], AppColors) packed in longs, as compiled Java reads them
 * (app/guide/ChannelItemRenderer.java): Kotlin's typealias of that name is not visible to Java.
 */
object SettingsColors {
    @JvmField val primaryColor: Long = AppColors.primaryColor.value.toLong()
    @JvmField val inactiveColor: Long = AppColors.inactiveColor.value.toLong()
    @JvmField val contentColor: Long = AppColors.contentColor.value.toLong()
    @JvmField val borderColor: Long = AppColors.borderColor.value.toLong()

    /** [color] (packed) at [alpha]: the compiled code's `Color.b(alpha, color)`, the colour's copy with that alpha. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha).value.toLong()

    // guideR2: the theme's primary, on-surface and on-surface-variant colours (app/guide/CategoryItem.java).
    @JvmField val PRIMARY: Long = AppColors.primary.value.toLong()
    @JvmField val ON_SURFACE: Long = AppColors.onSurface.value.toLong()
    @JvmField val ON_SURFACE_VARIANT: Long = AppColors.onSurfaceVariant.value.toLong()
}
