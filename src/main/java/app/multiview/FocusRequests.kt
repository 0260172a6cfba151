package app.multiview

import androidx.compose.ui.focus.FocusRequester

/** FocusRequester.requestFocus for the screen's Java effect bodies (Java can't write its JVM name). */
internal fun requestFocusOf(requester: FocusRequester) {
    requester.requestFocus()
}
