package app.fantasy.ui

/**
 * A click callback bound to one item: runs [callback] with [item] (ProviderSectionContent binds a dashboard
 * channel group this way, kind 3).
 */
class ChannelGroupAction(val callback: Function1<Any?, Any?>, val kind: Int, val item: Any?) : Function0<Unit> {
    override fun invoke() {
        callback(item)
    }
}
