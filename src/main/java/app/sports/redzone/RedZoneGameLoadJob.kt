/*
 * Looks up a channel for the given game with no notice text and passes it to onChannel.
 */
package app.sports.redzone

import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.sports.SportsGame

suspend fun RedZoneViewModel.loadRedZoneGame(game: SportsGame, onChannel: (Channel) -> Unit) {
    findChannelForGame(game, null, onChannel)
}
