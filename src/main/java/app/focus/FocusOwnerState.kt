@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.focus

/** Compose's focus owner, as NodeStateAdapter (the copy of its root's element) names it. */
internal typealias FocusOwnerState = androidx.compose.ui.focus.FocusOwnerImpl

/** The owner's root focus node, which NodeStateAdapter's element yields. */
internal val FocusOwnerState.rootNode: FocusTargetNode get() = rootFocusNode
