/*
 * Starts playback for one slot. It waits its staggered turn, gets and configures a player,
 * registers and binds it, resolves the channel's stream and plays it. It then stores the engine in
 * the slot's UI state. The generation value acts as a cancellation token: the load stops once the
 * view model's generation has moved on, and failures are reported only for the current generation.
 * The slot's loadJobs entry is removed whenever the function exits.
 */
package multiview

import app.playback.Media3PlayerEngine
import com.bririro.app.ui.screens.multiview.MultiViewViewModel
import com.bririro.domain.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.loadSlot(
    slotIndex: Int,
    viewModel: MultiViewViewModel,
    generation: Long,
    slotState: MultiViewSlot
) {
    try {
        // Stagger slot startup by the policy's per-slot startup delay.
        delay(slotIndex * viewModel.uiState.value.policy.startupDelayMs)
        // For example, slot 2 with a 300 ms startup delay waits 600 ms. A generation change during
        // that wait abandons the load before any player is created.
        if (generation != viewModel.generation) return@loadSlot
            
        val player = viewModel.playerFactory.get()
        if (player is Media3PlayerEngine) {
            player.audioEnabled = true
            player.adaptiveEnabled = true
            player.audioFocusManager.enabled = true
            player.setMediaSessionEnabled(false)
        }
        
        // Checked again after configuration, so a player made for a stale generation is released
        // instead of registered.
        if (generation != viewModel.generation) {
            player.release()
            return@loadSlot
        }
        // From here on, the performance monitor counts this player.
        viewModel.players[slotIndex] = player
        // Muted, and wrapped so that a volume failure does not abort the load.
        runCatching { player.setVolume(0f) }
        viewModel.bindPlayer(slotIndex, generation, player)
        
        // error throws, and the catch below reports the failure as a slot error.
        val channel = slotState.channel ?: error("Missing channel for slot ${slotState.index}")
        val avOffset = viewModel.loadAvOffset(channel.id)
        player.setAvOffset(avOffset.toInt())
        val playInfo =
            viewModel.channelRepository.resolveStream(channel).let { result ->
                when (result) {
                    is Result.Success -> result.data
                    is Result.Error -> error(result.message)
                    // A still-loading result is treated as a failure as well.
                    Result.Loading -> error("Stream info still loading for ${slotState.title}")
                }
            }
        player.play(playInfo)
        player.resumeAfterFocusLoss()
        
        // Final binding of the engine to the slot state for UI use
        val currentSlots = viewModel.uiState.value.slots.toMutableList()
        // Skips the write if the slot list no longer reaches this index.
        if (slotIndex < currentSlots.size) {
            currentSlots[slotIndex] = currentSlots[slotIndex].copy(playerEngine = player)
            viewModel.uiState.value = viewModel.uiState.value.copy(slots = currentSlots)
        }
        
        viewModel.refreshDerivedState()
    } catch (error: Exception) {
        // Failures from a stale generation are dropped without a report.
        if (generation == viewModel.generation) {
            viewModel.reportSlotError(slotIndex, error)
        }
    } finally {
        // Runs on success, failure and cancellation alike.
        viewModel.loadJobs.remove(slotIndex)
    }
}
