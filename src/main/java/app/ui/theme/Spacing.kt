package app.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's spacing scale, the one definition of it: six steps (xxs to xl) and the names that
 * screens read them under. [Spacing], [SpacingTokens], [Dimens] and [TvSpacing] name this object.
 */
object Spacing {
    val xxs: Dp = 2.dp
    val xs: Dp = 4.dp
    val sm: Dp = 8.dp
    val md: Dp = 12.dp
    val lg: Dp = 16.dp
    val xl: Dp = 24.dp
    val xxl: Dp = 40.dp

    val extraSmall = xs
    val small = sm
    @get:JvmName("getSmallStep")
    val Small = sm
    val medium = md
    @get:JvmName("getMediumStep")
    val Medium = md
    val large = lg
    @get:JvmName("getLargeStep")
    val Large = lg
    val extraLarge = xl

    // Gaps between items. lineGap, buttonGap, item and cardPadding are read by the compiled Java rows
    // (EpgSourceRowContent, ProviderEpgRow, SourceListItem) as fields: plain floats, in dp.
    val Gap = sm
    val RowGap = sm
    val StripGap = sm
    val ColumnGap = md
    val itemGap = sm
    val itemSpacing = sm
    @JvmField val lineGap: Float = xs.value
    @JvmField val buttonGap: Float = sm.value
    val spacer = sm
    val dividerSpacing = sm
    val dividerPadding = sm
    val sectionGap = xl

    // Padding inside items and rows.
    val vertical = sm
    val horizontal = md
    val Inset = md
    val Anchor = xs
    @JvmField val item: Float = sm.value
    val itemPadding = sm
    val labelPadding = xs
    val labelInset = xs
    val labelStartPadding = sm
    @JvmField val cardPadding: Float = md.value
    val rowPadding = md
    val rowHorizontalPadding = lg
    val rowVerticalPadding = md
    val contentEdge = lg
    val contentTop = lg
    val ContentPadding = lg
    val standardPadding = lg
}

/** Spacing read under its settings name. */
typealias SettingsDividerSpacing = Spacing

/** Spacing read as tokens. */
typealias SpacingTokens = SettingsDividerSpacing

/** Item padding and spacing of the home rows. */
typealias Dimens = SettingsDividerSpacing

/** Spacing read by the TV settings rows. */
typealias TvSpacing = SettingsDividerSpacing

typealias DimensSpacing = SettingsDividerSpacing

/** Spacing of the fantasy screens. */
typealias FantasySpacing = SettingsDividerSpacing

/** Bottom padding of the settings navigation list and content, clear of the screen's edge. */
val NavListBottomPadding = 48.dp
val ContentBottomPadding = 48.dp

// Single steps imported by name.
val SpacingXs = SettingsDividerSpacing.xs
val SpacingSm = SettingsDividerSpacing.sm
val SpacingSmall = SettingsDividerSpacing.sm
val SpacingMd = SettingsDividerSpacing.md
val SpacingMedium = SettingsDividerSpacing.md
val SpacingLg = SettingsDividerSpacing.lg
val SettingsRowHorizontalPadding = SettingsDividerSpacing.rowHorizontalPadding
val SettingsRowVerticalPadding = SettingsDividerSpacing.rowVerticalPadding

/**
 * Dimensions grouped by kind: the spacing steps S to Xl, the corner radii and the focus ring.
 * [ThemeDimens] and [FantasyDimens] name this object.
 */
object AppDimens {
    object Spacing {
        val S = SettingsDividerSpacing.sm
        val M = SettingsDividerSpacing.md
        val L = SettingsDividerSpacing.lg
        val Xl = SettingsDividerSpacing.xl
    }

    object Corners {
        val LargeDp = AppCorners.RadiusLargeDp
    }

    val focusBorderWidth = AppStrokes.FocusWidth
    val BorderWidth = AppStrokes.FocusWidth
    val HeadshotSpacing = SettingsDividerSpacing.sm
}

typealias ThemeDimens = AppDimens

typealias FantasyDimens = AppDimens

/**
 * Immutable spacing set. Several fields are derived from others in the constructor.
 *
 * The first six steps copy the SettingsDividerSpacing values. The rest are literals or aliases
 * of those steps; equals, hashCode and toString cover all fifteen fields.
 */
@Immutable
data class AppSpacing(
    val xxs: Dp = SettingsDividerSpacing.xxs,
    val xs: Dp = SettingsDividerSpacing.xs,
    val sm: Dp = SettingsDividerSpacing.sm,
    val md: Dp = SettingsDividerSpacing.md,
    val lg: Dp = SettingsDividerSpacing.lg,
    val xl: Dp = SettingsDividerSpacing.xl,
    val xxl: Dp = 40.dp,
    val screenGutter: Dp = 56.dp,
    val railWidth: Dp = 124.dp,
    // It aliases xl, so changing xl also moves sectionGap, safeTop and safeBottom.
    val sectionGap: Dp = xl,
    // cardGap aliases md, so the two always stay equal.
    val cardGap: Dp = md,
    val chipGap: Dp = 10.dp,
    // safeTop and safeBottom both take sectionGap, which in turn is xl.
    val safeTop: Dp = sectionGap,
    val safeBottom: Dp = sectionGap,
    // safeHoriz copies screenGutter, which is 56.
    val safeHoriz: Dp = screenGutter
) {
    /** The default set, read statically by screens. */
    companion object {
        private val Default = AppSpacing()
        val sm get() = Default.sm
        val md get() = Default.md
        val lg get() = Default.lg
        val Small get() = Default.sm
        @get:JvmName("getLargeStep")
        val large get() = Default.lg
        val Large get() = Default.lg
    }
}
