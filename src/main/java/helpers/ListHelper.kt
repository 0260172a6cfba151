package helpers

/** List steps the compiled Java pieces call. */
object ListHelper {
    /** Adds [value] to [list] (ChannelIdsCollector's ids, boxed). */
    @JvmStatic
    fun addLong(value: Long, list: MutableList<Any?>) {
        list.add(value)
    }
}
