package app.focus

import androidx.compose.ui.focus.FocusDirection

/** Compose's focus target node, as the focus copies of app/focus name it. */
internal typealias FocusTargetNode = androidx.compose.ui.focus.FocusTargetNode

/** A focus request on [this] node in the direction numbered [direction] (FocusDirection's number: Enter 7, Exit 8). */
internal fun FocusTargetNode.requestFocus(direction: Int): Boolean = requestFocus(FocusDirection(direction))

/** The same request, which answers false where the node can't take the focus. */
internal fun FocusTargetNode.tryRequestFocus(direction: Int): Boolean = requestFocus(FocusDirection(direction))
