package app.ui.palette

import androidx.compose.ui.graphics.Color

/** Base hues that the theme's named colours are built from. */
object BasePalette {
    /** The brand indigo: readable as text on the dark surfaces and under light text as a fill. */
    val Indigo = Color(0xFF5C6CF0)
}
