/*
 * Shows or hides the program details for a channel. Both flags get the same enabled value, and the
 * channel and the possibly null program are stored whatever that value is.
 */
package app.guide

import androidx.compose.runtime.MutableState
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

private class ProgramStateSetter(
    private val detailsVisible: MutableState<Boolean>,
    private val detailsRequested: MutableState<Boolean>,
    private val channelState: MutableState<Channel?>,
    private val programState: MutableState<Program?>
) : Function3<Channel, Program?, Boolean, Unit> {
    override fun invoke(channel: Channel, program: Program?, enabled: Boolean) {
        detailsVisible.value = enabled
        detailsRequested.value = enabled
        channelState.value = channel
        programState.value = program
    }
}
