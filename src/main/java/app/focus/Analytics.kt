package app.focus

import androidx.compose.ui.focus.FocusRequester

/**
 * The focus handle that screens pass to EventLogger and mouseClickable under this name: it is the
 * Compose FocusRequester (the obfuscated class behind it moves focus, it does not send analytics).
 */
typealias Analytics = FocusRequester
