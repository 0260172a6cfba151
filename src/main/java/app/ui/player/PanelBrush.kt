package app.ui.player

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The player panels' backdrop: these colours as a top-to-bottom gradient. */
internal fun List<Color>.toBrush(): Brush = Brush.verticalGradient(this)
