package app.ui.theme

import androidx.compose.ui.graphics.Color
import app.ui.palette.BasePalette

/**
 * Colour constants for the app theme. Lilac reuses Indigo, so changing Indigo changes both.
 *
 * The one definition of the app's colours: the palette first, then the roles that screens read
 * it under (text, surfaces, accent, status, focus). [SettingsColors], [ThemeColors],
 * [FantasyColors] and app.ui.tokens.ThemeColorTokens name this same object.
 */
object AppColors {
    // Palette. Surfaces from darkest to lightest.
    val Ink = Color(0xFF0A0E13)
    val Mist = Color(0xFF111720)
    val Slate = Color(0xFF161D28)
    val Graphite = Color(0xFF1C2532)
    val Azure = Color(0xFF253042)
    val Cobalt = Color(0xFF2E3B52)

    /**
     * Indigo comes from BasePalette rather than a local literal, so it stays equal to the
     * palette's value.
     */
    val Indigo = BasePalette.Indigo
    val Shadow = Color(0x33FFC107)
    val Coral = Color(0xFFFFD24A)

    /**
     * Must stay declared after Indigo, because properties initialise in source order.
     */
    val Lilac = Indigo

    // Text tones, from strongest to faintest.
    val Amber = Color(0xFFF5F7FB)
    val Mint = Color(0xFFBBC6D8)
    val Ivory = Color(0xFF7F8DA5)
    val Sand = Color(0xFF566173)

    // Status hues.
    val Rose = Color(0xFFFF5C61)
    val Sage = Color(0xFF4FD39A)
    val Gold = Color(0xFFFFC766)
    val Pearl = Color(0xFF57C9FF)

    // Hairlines and scrims.
    val Onyx = Color(0x1AF4F8FF)
    val Smoke = Color(0x264C6D95)
    val Teal = Color(0xCC07111B)
    val Jade = Color(0xF207111B)

    // Text.
    @get:JvmName("getTextPrimaryRole")
    val textPrimary = Amber
    val TextPrimary = Amber
    val primaryText = Amber
    val text = Amber
    val textColor = Amber
    val textStrong = Color.White
    val Snow = Color.White
    val selectedText = Coral
    @get:JvmName("getTextSecondaryRole")
    val textSecondary = Mint
    val TextSecondary = Mint
    val secondaryText = Mint
    /** [secondaryText] as the compiled Java rows read it (ProviderEpgRow): a getter Java can name. */
    @get:JvmName("getSecondaryTextColor")
    val secondaryTextColor = Mint
    val secondary = Mint
    @get:JvmName("getTextMutedRole")
    val textMuted = Ivory
    val TextMuted = Ivory
    val mutedText = Ivory
    val Muted = Ivory
    val inactiveColor = Ivory
    val UNFOCUSED = Ivory
    val TextDisabled = Sand
    val TextFaint = Sand

    // Accent: the brand indigo, with light text on it.
    @get:JvmName("getAccentRole")
    val accent = Indigo
    val Accent = Indigo
    val accentFocused = Color(0xFF4A5AE6)
    val accentText = Color(0xFF8C98FF)
    val onAccent = Amber
    @get:JvmName("getPrimaryRole")
    val primary = Indigo
    val Primary = Indigo
    val PRIMARY = Indigo
    val primaryColor = Indigo
    val progressColor = Indigo
    val focus = Indigo
    val FOCUSED = Indigo
    @get:JvmName("getHighlightRole")
    val highlight = Indigo
    val Highlight = Indigo.copy(alpha = 0.22f)
    val HighlightBackground = Shadow
    val secondaryAccent = Pearl
    val Sky = Pearl
    val AccentGreen = Color(0xFF66BB6A)
    @get:JvmName("getAmberRole")
    val amber = Color(0xFFFFB300)

    // Surfaces.
    val Background = Ink
    val PanelBackground = Mist
    @get:JvmName("getPanelRole")
    val panel = Mist
    val Panel = Mist
    val dialogBackground = Mist
    val Surface = Slate
    val card = Graphite
    val cardBackground = Graphite
    val Charcoal = Graphite
    val Container = Graphite
    val chipBackground = Graphite
    val chipContainer = Graphite
    val Surface2 = Azure
    val SurfaceCard = Graphite
    val SurfaceRaised = Azure
    val SheetBackground = Mist
    val SurfaceHighlight = Azure
    val surfaceHigh = Azure
    val SurfaceElevated = Azure
    val SurfaceFocused = Cobalt
    val SurfaceSelected = Cobalt
    val FocusedSurface = Cobalt
    @get:JvmName("getFocusedSurfaceRole")
    val focusedSurface = Cobalt
    val FocusedContainer = Cobalt
    val chipFocusedContainer = Cobalt
    val AzureFocused = Cobalt
    val BarTop = Jade
    val BarBottom = Teal

    // Content on surfaces.
    val OnSurface = Amber
    val ON_SURFACE = Amber
    val OnSurfaceVariant = Mint
    val ON_SURFACE_VARIANT = Mint
    val OnContainer = Mint
    val contentColor = Amber
    val ButtonText = Amber
    @get:JvmName("getButtonTextRole")
    val buttonText = Amber
    val OnFocused = Color.White
    val OnFocusedContainer = Color.White
    val OnFocusedMuted = Mint

    // Status.
    val Live = Rose
    @get:JvmName("getLiveRole")
    val live = Rose
    @get:JvmName("getErrorRole")
    val error = Rose
    val Error = Rose
    val alert = Rose
    @get:JvmName("getSuccessRole")
    val success = Sage
    val Success = Sage
    val FocusGreen = Sage
    val FocusGreenBright = Color(0xFF7FE8B8)
    @get:JvmName("getWarningRole")
    val warning = Gold
    val Warning = Gold
    val GoldFocused = Color(0xFFFFD98F)
    val SandFocused = Ivory
    val Info = Pearl
    val myTeamText = Amber
    val opponentText = Mint
    val myTeamDelta = Sage
    val opponentDelta = Rose

    // Borders and focus.
    val Border = Smoke
    @get:JvmName("getBorderRole")
    val border = Smoke
    val borderColor = Smoke
    val borderVariant = Onyx
    val Divider = Onyx
    val focusBorder = Lilac
    val FocusedBorder = Lilac
    val FocusRing = Lilac

    // The full scheme that themes are built from (material3 ColorScheme roles).
    val onPrimary = Amber
    val primaryContainer = Cobalt
    val onPrimaryContainer = Amber
    val inversePrimary = accentFocused
    val onSecondary = Ink
    val secondaryContainer = Azure
    val onSecondaryContainer = Amber
    val tertiary = Coral
    val onTertiary = Ink
    val tertiaryContainer = Shadow
    val onTertiaryContainer = Coral
    @get:JvmName("getBackgroundRole")
    val background = Ink
    val onBackground = Amber
    @get:JvmName("getSurfaceRole")
    val surface = Slate
    @get:JvmName("getOnSurfaceRole")
    val onSurface = Amber
    val surfaceVariant = Graphite
    @get:JvmName("getOnSurfaceVariantRole")
    val onSurfaceVariant = Mint
    val inverseSurface = Amber
    val inverseOnSurface = Ink
    val onError = Ink
    val errorContainer = Rose.copy(alpha = 0.2f)
    val onErrorContainer = Rose
    val scrim = Teal

    /** [Slate] as compiled Java reads the colour, packed in a long (app.browse.filter's TitleListContent). */
    @JvmStatic fun slate(): Long = Slate.value.toLong()

    /** [Azure] for the compiled Java callers (app/ui/player's ChannelItemContent): a Color property's getter has no name Java can write. */
    @JvmStatic
    @JvmName("azure")
    fun azure(): Color = Azure

    /** [Indigo] for the compiled Java callers (app/ui/player's ChannelItemContent). */
    @JvmStatic
    @JvmName("indigo")
    fun indigo(): Color = Indigo
}

/** Settings screens read the app colours under this name. */
typealias SettingsColors = AppColors

/** Older screens read the app colours under this name. */
typealias ThemeColors = AppColors

/** The fantasy screens read the app colours under these names. */
typealias FantasyColors = AppColors

typealias FantasyColor = AppColors

// Single colours imported by name.
val Ink = AppColors.Ink
val Indigo = AppColors.Indigo
val Amber = AppColors.Amber
val Ivory = AppColors.Ivory
val TextPrimary = AppColors.TextPrimary
val TextSecondary = AppColors.TextSecondary
val TextMuted = AppColors.TextMuted
val LiveAccent = AppColors.Live
val FocusBorderColor = AppColors.focusBorder
val TextAccent = AppColors.accentText
val SurfaceMuted = AppColors.Surface2
val AccentColor = AppColors.accent

/** Status lights (success, warning, error) read the app colours under this name. */
typealias StatusColors = AppColors
