@file:JvmName("FocusRequests")

package app.compose.focus

import androidx.compose.ui.focus.FocusRequester

/**
 * FocusRequester.requestFocus() in the form that Java can call: since Compose 1.8 the no-argument
 * method is hidden and the one that takes the focus direction has a mangled JVM name.
 */
fun requestFocus(focusRequester: FocusRequester): Boolean = focusRequester.requestFocus()
