package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

/** Feeds the stored settings into the state reducer. */
internal suspend fun settingsFlowCoroutine(viewModel: SettingsViewModel) {
    val settingsFlow = viewModel.preferencesRepository.settingsFlow;
    // Index 15 selects the settings branch; collection suspends for as long as the flow emits.
    settingsFlow.collect(SettingsStateReducer(viewModel, 15));
}
