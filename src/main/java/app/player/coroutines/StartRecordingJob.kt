/*
 * Starts recording the given channel from now until the current program's end, or for 30 minutes
 * when no program is known, and reports the outcome as a player message.
 */
package app.player.coroutines

import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.RecordingRequest
import com.bririro.domain.model.Result
import kotlinx.coroutines.launch

fun PlayerViewModel.startRecording(channel: Channel) {
        viewModelScope.launch {
            // Without a current program the end defaults to start plus 30 × 60_000 ms, e.g. 0 +
            // 1_800_000 = 1_800_000 ms.
            val startTimeMs = System.currentTimeMillis()
            // Any result other than Result.Error counts as success; an error is shown with source
            // recovery.
            when (
                val result = recordingManager.startRecording(
                    RecordingRequest(
                        providerId = currentProviderId,
                        channelId = channel.id,
                        channelName = channel.name,
                        streamUrl = currentStreamUrl,
                        startTimeMs = startTimeMs,
                        endTimeMs = (currentProgram.value?.endTime ?: (startTimeMs + 30 * 60_000L)),
                        programTitle = currentProgram.value?.title
                    )
                )
            ) {
                is Result.Error -> showPlayerMessage(result.message, recoveryType = RecoveryType.SOURCE)
                else -> showPlayerMessage("Recording started for ${channel.name}.")
            }
        }
    }
