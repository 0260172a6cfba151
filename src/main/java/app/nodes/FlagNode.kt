package app.nodes

/** A node with a set of flag bits. */
open class FlagNode(var flags: Int = 0) {
    fun hasFlag(bit: Int): Boolean = (flags and (1 shl bit)) != 0
}

/** The collector app/futures' createBufferedTarget makes and stores in its slots. */
class PlaybackCollector {
    val values: MutableList<Any?> = mutableListOf()
}
