/*
 * Refreshes the reminder state for one program. It asks whether a recording is enabled for this
 * provider, stream, title and start time, then replaces programReminderState with that result and
 * a final false flag.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Program
import app.guide.ProgramReminderUiState

class RecordingStateUpdater(private val model: PlayerViewModel, private val providerId: Long, private val streamUrl: String, private val program: Program) {
    suspend fun update() {
        val isRecordingScheduled = model.reminderRepository.isRecordingEnabled(providerId, streamUrl, program.title, program.startTime)
        model.programReminderState.value = ProgramReminderUiState(
            providerId,
            streamUrl,
            program.title,
            program.startTime,
            isRecordingScheduled,
            false
        )
    }
}
