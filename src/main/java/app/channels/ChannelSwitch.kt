package app.channels

import com.bririro.app.ui.screens.player.PlayerViewModel

/** Zaps [step] channels along the player's list: up for a positive step, down otherwise (LiveKeyHandler). */
fun PlayerViewModel.changeChannel(step: Int) = if (step > 0) channelUp() else channelDown()
