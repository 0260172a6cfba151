package app.focus

import androidx.compose.ui.focus.FocusOwner

/** The owner of a screen's focus, behind its focus manager (the home's delayed selections move focus through it). */
internal typealias NodeHolder = FocusOwner
