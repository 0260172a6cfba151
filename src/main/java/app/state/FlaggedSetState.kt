package app.state

/** A set of ids with the flag it was combined with (the guide's combine steps). */
data class FlaggedSetState(val ids: Set<Long>, val flag: Boolean)
