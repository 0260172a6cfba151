package app.data.dao

import android.util.SparseBooleanArray

/** A set of player command numbers (the keys of [flags] that are set). */
class CommandFlags(val flags: SparseBooleanArray) {
    /** The command number at [index] of the set. */
    fun get(index: Int): Int = flags.keyAt(index)
}
