package app.fantasy.ui2

import androidx.compose.runtime.staticCompositionLocalOf

/** The sports screen's fantasy tab hands its focus-loss handler to the screens inside through this local (none by default). */
val LocalFocusStateManager = staticCompositionLocalOf<(Boolean) -> Unit> { {} }
