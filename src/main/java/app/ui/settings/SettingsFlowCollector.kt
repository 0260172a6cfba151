package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.flow.combine

internal class SettingsFlowCollector(
    private val viewModel: SettingsViewModel
) {
    suspend fun collect() {
        kotlinx.coroutines.flow.FlowKt.p(
            combine(
                viewModel.repository.userFlow,
                viewModel.repository.tokenFlow,
                viewModel.repository.userStore,
                ReminderStateCoroutine(4, null)
            )
        ).collect(SettingsStateReducer(viewModel, 9))
    }
}
