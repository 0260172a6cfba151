/*
 * Builds click handlers for the RedZone screen. A game click launches a channel lookup in
 * viewModelScope, while a channel click clears suggestions and plays that channel at once.
 */
package app.sports.redzone

import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.sports.SportsGame
import kotlinx.coroutines.launch

fun RedZoneViewModel.gameSelectionHandler(onPlayChannel: (Channel) -> Unit): (SportsGame) -> Unit = { game ->
    val play: (Channel) -> Unit = { onPlayChannel(it) }
    viewModelScope.launch { loadRedZoneGame(game, play) }
}

fun RedZoneViewModel.channelSelectionHandler(onPlayChannel: (Channel) -> Unit): (Channel) -> Unit = { channel ->
    clearChannelSuggestions()
    onPlayChannel(channel)
}
