/*
 * Pairs the channel-category setting with the player state and hands each combined value to
 * ChannelCategoryStateCollector once both flows have emitted.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.flow.combine

class PlaybackStateCollector(private val viewModel: PlayerViewModel) {
    suspend fun collect() {
        combine(
            viewModel.settingsRepository.getChannelCategoryFlow,
            viewModel.stateFlow,
            ::Pair
        ).collect(ChannelCategoryStateCollector)
    }
}
