package app.state

/** The state PlayerUtils2 holds for the process (its `sharedState` field). */
class SharedState
