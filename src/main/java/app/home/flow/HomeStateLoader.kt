/*
 * Applies one combined snapshot to HomeViewModel. It casts the snapshot fields, runs
 * ChannelProgramMerger on Dispatchers.Default, and writes the result into uiState. It then may
 * launch a selection restore.
 */
package app.home.flow

import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.Program
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeStateLoader(
    val viewModel: HomeViewModel
) {

	suspend fun run(snapshot: SyncRepository) {
		val channels = snapshot.channels as List<Channel>
		
		val favorites = snapshot.favorites as List<Favorite>
		
		val current = snapshot.currentPrograms as Map<String, Program>
		
		val upcoming = snapshot.upcomingPrograms as Map<String, List<Program>>
		
		val favoriteIds: Set<kotlin.Long> = favorites.map { it.contentId }.toSet()
		// The time is taken once, so every channel is compared against the same instant.
		val now = System.currentTimeMillis()
		

		val (mergedChannels, channelPrograms) = withContext(Dispatchers.Default) {
			ChannelProgramMerger(channels, favoriteIds, current, upcoming, now).run()
		}
		viewModel.uiState.update { state ->
			if (!state.isLoading) {
				state.copy(
					channels = mergedChannels,
					channelPrograms = channelPrograms,
					upcomingPrograms = upcoming,
				)
			} else {
				state
			}
		}
		// A restore starts only when nothing has been restored yet, no restore is running, and a
		// provider is set.
		if (viewModel.uiState.value.restoredSelection == null && !viewModel.isRestoringSelection) {
			viewModel.uiState.value.provider?.let { provider ->
				viewModel.viewModelScope.launch(block = SelectionRestoreTask(mergedChannels, viewModel, provider.id, null))
			}
		}
		
	}
}
