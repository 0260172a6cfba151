/*
 * Asks the reminder repository whether a reminder is scheduled for this program on the given
 * provider and channel. It then publishes a ProgramReminderUiState holding that answer into
 * programReminderState.
 */
package app.home.flow

import app.guide.ProgramReminderUiState
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Program

class ProgramFavoriteUpdate(
    val viewModel: HomeViewModel,
    val providerId: kotlin.Long,
    val channelName: kotlin.String,
    val program: Program
) {


	suspend fun run() {
		val isFavorite = viewModel.reminderRepository.isScheduled(providerId, channelName, program.title, program.startTime)
		viewModel.programReminderState.value =
			ProgramReminderUiState(
				providerId,
				channelName,
				program.title,
				program.startTime,
				isFavorite,
				false,
			)
	}
}
