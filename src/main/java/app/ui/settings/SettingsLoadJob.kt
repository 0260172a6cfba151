/*
 * Copies the selected league id from the current sports config into preferences, storing null when
 * there is no config, then posts a status message.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.flow.update

internal suspend fun loadSettings(viewModel: SettingsViewModel) {
    val currentSportsConfig = viewModel.uiState.value.sportsConfig
    val selectedLeagueIds = if (currentSportsConfig != null) {
        currentSportsConfig.selectedLeagueId
    } else {
        null
    }
    viewModel.preferencesRepository.setSelectedLeagueId(selectedLeagueIds)

    // The status is set only after the preference write returns.
    viewModel.uiState.update {
        it.copy(
            statusMessage = viewModel.application.getString(2131756519)
        )
    }
}
