package app.player

import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

/** What the live overlay shows: the channel, its number and the guide's now/next. */
data class ChannelOverlayState(
    val channel: Channel? = null,
    val channelNumber: Int = 0,
    val currentProgram: Program? = null,
    val nextProgram: Program? = null,
    val visible: Boolean = false,
)
