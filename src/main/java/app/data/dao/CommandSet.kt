package app.data.dao

import android.util.SparseBooleanArray

/** The commands a player offers (PlayerUtils2.filterTracksBy keeps those of two sets that both hold). */
class CommandSet(val flags: CommandFlags) {
    fun contains(command: Int): Boolean = flags.flags.get(command)

    companion object {
        @JvmField
        val EMPTY = CommandSet(CommandFlags(SparseBooleanArray()))
    }
}
