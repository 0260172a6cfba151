/*
 * Repairs the selected channel and program after the guide state changes. The channel is kept if
 * its id is still listed, or else the first channel is taken. The program is then kept if an equal
 * airing exists, or else the one airing now is picked.
 */
package app.guide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.util.BundleUtils
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

/**
 * Ensures a valid channel and program are selected based on current UI state.
 */
class GuideSelectionUpdater(
    private val uiState: State<EpgUiState>,
    private val selectedChannelState: MutableState<Channel?>,
    private val selectedProgramState: MutableState<Program?>
) {
    suspend fun update() {
        // With no channels, both selections are cleared, so no program stays selected without its
        // channel.
        if (uiState.value.channels.isEmpty()) {
            selectedChannelState.value = null
            selectedProgramState.value = null
            return
        }

        val currentChannel = selectedChannelState.value
        val nextChannel = if (currentChannel != null) {
            uiState.value.channels.firstOrNull { it.id == currentChannel.id }
                ?: uiState.value.channels.firstOrNull()
        } else {
            uiState.value.channels.firstOrNull()
        }
        selectedChannelState.value = nextChannel

        // Only one key is tried, and a channel without a guide key gives an empty program list.
        val xmltvIds = nextChannel?.let { channel ->
            BundleUtils.guideKey(channel)?.let { id -> listOf(id) }
        } ?: emptyList()
        val programs = xmltvIds.firstNotNullOfOrNull { xmltvId ->
            uiState.value.programsByChannel[xmltvId]
        }.orEmpty()
        val currentProgram = selectedProgramState.value
        if (currentProgram != null) {
            // Matches by value rather than identity, so a reloaded copy of the same airing stays
            // selected.
            val preservedProgram = programs.firstOrNull { it.startTime == currentProgram.startTime && it.endTime == currentProgram.endTime && it.title == currentProgram.title }
            if (preservedProgram != null) {
                selectedProgramState.value = preservedProgram
                return
            }
        }
        val nextProgram = programs.firstOrNull { program ->
            val now = System.currentTimeMillis()
            // Start is inclusive and end is exclusive: a 10:00–11:00 program is current at 10:00
            // but not at 11:00, and if nothing is airing the program becomes null.
            program.startTime <= now && now < program.endTime
        }
        selectedProgramState.value = nextProgram
    }
}
