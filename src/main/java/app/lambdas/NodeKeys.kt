package app.lambdas

// The keys that app/navigation's StateNodeElement and ContentSlotElement hand to their nodes; the
// files call no member of them (written from those callers).

/** The lineup a node belongs to (StateNodeElement's key, ContentSlotElement's slot). */
class LineupHolder

/** The scope a StateNodeElement's node runs in. */
class ScopeKind

/** Where a StateNodeElement's node takes its state from. */
class StateSource
