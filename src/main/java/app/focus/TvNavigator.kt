package app.focus

import androidx.compose.ui.focus.FocusManager

/** The focus manager that moves the remote's focus between the screens' rows (LocalFocusManager.current). */
typealias TvNavigator = FocusManager
