/*
 * Either schedules a recording of a program or starts one immediately, depending on
 * scheduleRecording, then updates the view model's program info for the channel.
 */
package app.player.coroutines

import app.player.coroutines.startRecording
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

class ProgramRecordingJob(
    private val scheduleRecording: Boolean,
    private val viewModel: PlayerViewModel,
    private val channelId: Long,
    private val sourceId: String?,
    private val program: Program,
    private val channel: Channel,
) {
    suspend fun run() {
        if (scheduleRecording) {
            // Scheduling passes only the program's title and start time, whereas starting passes
            // the whole program and the channel name.
            viewModel.recordingRepository.scheduleRecording(
                channelId,
                sourceId,
                program.title,
                program.startTime
            )
        } else {
            viewModel.recordingRepository.startRecording(
                channelId,
                sourceId,
                channel.name,
                program
            )
        }
        // Runs after either repository call returns, so if that call throws, the program info is
        // left unchanged.
        viewModel.updateProgramInfo(channel, program)
    }
}
