package com.bririro.app.ui.channels

import app.numbering.getChannelNumber
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Channel

/** The number [channel] shows at [index] of the player's list (the given PlayerViewModelFunction's live variant): app.numbering's. */
fun channelNumberOf(viewModel: PlayerViewModel, channel: Channel, index: Int): Int = viewModel.getChannelNumber(channel, index)
