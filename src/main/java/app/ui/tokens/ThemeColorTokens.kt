package app.ui.tokens

import app.ui.theme.AppColors

/** The colour roles a theme's scheme is built from; they are the app colours. */
typealias ThemeColorTokens = AppColors

/** Text colours by emphasis. */
object TextColors {
    val Primary = AppColors.TextPrimary
    val Secondary = AppColors.TextSecondary
}
