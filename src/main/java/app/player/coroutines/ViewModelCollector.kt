package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.flow.FlowCollector

/** The player's collector of a derived value (collectPlayerFlow, kind 5): whether a playback error shows, kept. */
class ViewModelCollector(private val viewModel: PlayerViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.playbackErrorShown.value = value as Boolean
    }
}
