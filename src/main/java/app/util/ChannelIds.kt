package app.util

/** Collects channel ids boxed as [Long]. */
object ChannelIds {
    @JvmStatic
    fun add(channelId: Long, target: MutableCollection<Any?>) {
        target.add(channelId)
    }
}
