package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.delay
import app.playback.PlaybackSeekController

/**
 * Commits the buffered channel number after a short delay by jumping to its index, if one matches.
 */
suspend fun PlayerViewModel.channelNumberCommitJob() {
    // Digits typed within this window accumulate before the jump.
    delay(280L)
    val pending = pendingChannelNumber
    // Cleared before the lookup so the next digit starts a fresh number even if no channel
    // matches.
    pendingChannelNumber = 0
    if (pending == 0) return
    val index = indexForChannelNumber(pending)
    // An unmatched number is dropped silently.
    if (index != -1) {
        PlaybackSeekController.jumpToIndex(this, index, false)
    }
}
