/*
 * Reads the global live and VOD audio offsets once from settings and applies them, but only while
 * playback is active and neither the stop timer nor the idle timer is running.
 */
package app.player.coroutines

import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

private fun PlayerViewModel.applyActiveRuntimeOffsets() {
        viewModelScope.launch {
            val globalLiveOffsetMs = readOffsetMs(
                settingsGateway.getLiveAudioOffsetMs.first()
            )
            val globalVodOffsetMs = readOffsetMs(
                settingsGateway.getVodAudioOffsetMs.first()
            )
            // Each offset is applied only when above zero, so a stored offset of 0 leaves that
            // kind of playback unchanged.
            if (hasActivePlayback && !timerState.value.isStopTimerActive && !timerState.value.isIdleTimerActive) {
                if (globalLiveOffsetMs > 0) {
                    applyLiveAudioOffset(globalLiveOffsetMs)
                }
                if (globalVodOffsetMs > 0) {
                    applyVodAudioOffset(globalVodOffsetMs)
                }
            }
        }
    }
