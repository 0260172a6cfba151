package app.numbering

import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ChannelNumberingMode

/** [channel]'s number in the player's list at [index]: its place in the group, else the provider's number. */
fun PlayerViewModel.getChannelNumber(channel: Channel, index: Int): Int =
    if (numberingMode == ChannelNumberingMode.GROUP) index + 1 else channel.number
