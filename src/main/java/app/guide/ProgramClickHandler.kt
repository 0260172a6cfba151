/*
 * Handles a tap on a guide program. A program on a channel that EpgRenderNode reports as locked is
 * wrapped in an OpenProgram action for requestPinUnlock, and any other program is stored as the
 * selected channel and program pair.
 */
package app.guide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

private class ProgramClickHandler(
    private val channelsById: Map<Long, Channel>,
    private val isLoading: MutableState<Boolean>,
    private val uiState: State<EpgUiState>,
    private val playState: MutableState<Any?>,
    private val reminderState: MutableState<String?>,
    private val dialogState: MutableState<Boolean>,
    private val selectedProgram: MutableState<Pair<Channel, Program>?>
) : (Channel, Program) -> Unit {
    override fun invoke(channel: Channel, program: Program) {
        // isLoading is cleared before the lock check, so both paths leave it false.
        isLoading.value = false
        val parentalControlLevel = uiState.value.parentalControlLevel
        if (EpgRenderNode.isChannelLocked(channel, channelsById, parentalControlLevel)) {
            playState.requestPinUnlock(
                reminderState,
                dialogState,
                OpenProgram(channel = channel, program = program)
            )
        } else {
            selectedProgram.value = Pair(channel, program)
        }
    }
}
