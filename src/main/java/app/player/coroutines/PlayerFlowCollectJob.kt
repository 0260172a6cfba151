package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import app.coroutine.flows.FlowOperator
import kotlinx.coroutines.flow.collectLatest

/**
 * Runs [PlayerFlowAction] over the player flow, then calls [PlayerViewModel.onPlayerFlowReady].
 */
suspend fun PlayerViewModel.playerFlowCollectJob() {
    // The next line runs only after this collection returns, so completes.
    FlowOperator(playerFlow, 13).collectLatest(PlayerFlowAction(2, null))
    onPlayerFlowReady()
}
