/*
 * Mirrors one player's surface state into its slot in the UI state, refreshing derived state after
 * each value. The engine is cast to Media3PlayerEngine. Values that arrive after the generation
 * has changed are ignored, but collection continues until the scope is cancelled.
 */
package multiview

import app.playback.Media3PlayerEngine
import app.playback.PlayerEngine
import com.bririro.app.ui.screens.multiview.MultiViewViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.observeSlotState(
    slotIndex: Int,
    generation: Long,
    player: PlayerEngine,
    viewModel: MultiViewViewModel
) {
    val mediaEngine = player as Media3PlayerEngine

            mediaEngine.surfaceState
        .collect { state ->
                    if (generation != viewModel.generation) return@collect
                    
                    val currentSlots = viewModel.uiState.value.slots.toMutableList()
                    // Skips the slot write if the list has shrunk, though derived state is still
                    // refreshed.
                    if (slotIndex < currentSlots.size) {
                        currentSlots[slotIndex] = currentSlots[slotIndex].copy(
                            playerState = state.playbackState,
                            video = state.video,
                            error = state.error,
                            activeVideoRangeType = state.activeVideoRangeType,
                            dolbyVisionPscStatus = state.dolbyVisionPscStatus
                        )
                        viewModel.uiState.value = viewModel.uiState.value.copy(slots = currentSlots)
                    }
                    viewModel.refreshDerivedState()
                }
        }
