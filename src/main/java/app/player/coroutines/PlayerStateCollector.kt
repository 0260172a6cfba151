/*
 * Used as a suspending block, it has the player view model collect its player flows and then
 * refreshes the playback history repository once that call returns.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.CoroutineScope

class PlayerStateCollector(
    private val viewModel: PlayerViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val vm = viewModel

        vm.collectPlayerFlows()

        vm.playbackHistoryRepository.refresh()
    }
}
