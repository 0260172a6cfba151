/*
 * Looks up whether a reminder exists for one program and publishes the answer as the view model's
 * reminder state. It runs as a suspend block, taking a CoroutineScope it does not use.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.Program
import kotlinx.coroutines.CoroutineScope

class ProgramReminderStateLoader(
    private val viewModel: EpgViewModel,
    private val providerId: Long,
    private val channelId: String,
    private val program: Program
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val scheduled = viewModel.reminderRepository.isReminderScheduled(
            providerId,
            channelId,
            program.title,
            program.startTime
        )
        // Replaces the whole reminder state for this program, clearing the loading flag that
        // EpgProgramAction set and storing the repository's answer.
        viewModel.reminderUiState.value = ProgramReminderUiState(
            providerId = providerId,
            channelId = channelId,
            programTitle = program.title,
            programStartTime = program.startTime,
            isScheduled = scheduled,
            isLoading = false
        )
    }
}
