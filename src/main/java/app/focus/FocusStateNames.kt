package app.focus

import androidx.compose.ui.focus.FocusState

/** The focus state that onFocusChanged hands to the dialogs' callbacks under these names. */
typealias DialogEvent = FocusState

typealias DialogState = FocusState
