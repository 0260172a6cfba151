package app.lambdas

// The scroll keys that app/navigation's StateNodeElement and ContentSlotElement (copies of
// foundation's scrollable elements) hand to their nodes, under the names those files use.

/** The scroll state a node follows (StateNodeElement's key, ContentSlotElement's slot). */
typealias LineupHolder = androidx.compose.foundation.gestures.ScrollableState

/** The direction a StateNodeElement's node scrolls in. */
typealias ScopeKind = androidx.compose.foundation.gestures.Orientation

/** The direction a ContentSlotElement's node scrolls in. */
typealias Axis = androidx.compose.foundation.gestures.Orientation

/** The overscroll a StateNodeElement's node shows. */
typealias StateSource = androidx.compose.foundation.OverscrollEffect
