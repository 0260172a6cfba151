package app.playback.flow

import com.bririro.domain.model.Channel

/** Hands a chosen channel on to [onChannel] (the screen's tune step), as the F1 watch job calls it. */
class ChannelCallbackAdapter(private val onChannel: (Channel) -> Unit) : (Channel) -> Unit {
    override fun invoke(channel: Channel) = onChannel(channel)
}
