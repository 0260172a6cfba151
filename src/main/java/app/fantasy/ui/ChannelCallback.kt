package app.fantasy.ui

import com.bririro.domain.model.Channel

/**
 * A row's callback for one [channel]: what it is called with goes to [callback] beside the channel (the guide's
 * channel row hands its programmes' "see all" on so). [kind] is the row that built it.
 */
class ChannelCallback(
    private val callback: (Channel, Any?) -> Unit,
    private val kind: Int,
    private val channel: Channel,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) = callback(channel, value)
}
