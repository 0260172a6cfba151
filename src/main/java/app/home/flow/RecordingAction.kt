/*
 * Turns a fixed action code into a view-model call for one channel and program, run as a
 * no-argument callback. Code 0 sets a reminder; the others schedule recordings.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program
import com.bririro.domain.model.RecordingRecurrence

class RecordingAction(
    val viewModel: HomeViewModel,
    val channel: Channel,
    val program: Program,
    val action: Int
) : () -> Unit {
    override fun invoke() {
        // Only 0, 1 and 2 are matched exactly. Any other code, including negatives, schedules a
        // weekly recording.
        when (this.action) {
            0 -> {
                viewModel.remindProgram(this.channel, this.program)
                return
            }
            1 -> {
                viewModel.scheduleRecording(this.channel, this.program, RecordingRecurrence.NONE)
                return
            }
            2 -> {
                viewModel.scheduleRecording(this.channel, this.program, RecordingRecurrence.DAILY)
                return
            }
            else -> {
                viewModel.scheduleRecording(this.channel, this.program, RecordingRecurrence.WEEKLY)
                return
            }
        }
    }
}
