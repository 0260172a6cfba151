package app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * [style] with tabular (equal-width) figures, so scores, clocks and stats keep their width as
 * their digits change.
 */
fun tabularNumbers(style: TextStyle): TextStyle = style.copy(fontFeatureSettings = "tnum")

fun tabularNums(style: TextStyle): TextStyle = tabularNumbers(style)

fun TextStyle.tabularFigures(): TextStyle = tabularNumbers(this)

@JvmName("tabularNumbersOf")
fun TextStyle.tabularNumbers(): TextStyle = tabularNumbers(this)

fun numericStyle(style: TextStyle): TextStyle = tabularNumbers(style)

/** Times on the guide's time bar. */
fun timeLabelStyle(style: TextStyle): TextStyle = tabularNumbers(style)

/** Fantasy figures: points, projections and records. */
fun fantasyTextStyle(style: TextStyle): TextStyle = tabularNumbers(style)

fun fantasyValueStyle(style: TextStyle): TextStyle = tabularNumbers(style).copy(fontWeight = FontWeight.Bold)

/** Small labels above fantasy stats. */
fun fantasyStatLabelStyle(typography: Typography): TextStyle =
    typography.labelMedium.copy(letterSpacing = 0.4.sp)

/** Section headings of the fantasy screens: small, bold and spaced out. */
fun fantasySectionLabelStyle(typography: Typography): TextStyle =
    typography.labelLarge.copy(fontWeight = FontWeight.Bold, letterSpacing = 1.sp)

/** Labels of filter chips. */
fun chipLabelStyle(typography: Typography): TextStyle =
    typography.labelMedium.copy(fontWeight = FontWeight.Medium, letterSpacing = 0.2.sp)

object TextStyles {
    /** A score or clock line: tabular figures in the given style. */
    fun adjust(style: TextStyle): TextStyle = tabularNumbers(style)
}

object TextStyleOverrides {
    fun tabularNumbers(style: TextStyle): TextStyle = app.ui.theme.tabularNumbers(style)
}

/** Titles of dialogs: the title style, bold. */
fun dialogTitleStyle(typography: Typography): TextStyle =
    typography.titleLarge.copy(fontWeight = FontWeight.Bold)
