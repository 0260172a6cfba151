package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal class SettingsFlowCollector(
    private val viewModel: SettingsViewModel
) {
    suspend fun collect() {
        (
            combine(
                viewModel.repository.userFlow,
                viewModel.repository.tokenFlow,
                viewModel.repository.userStore,
                ReminderStateCoroutine(4, null) as suspend (Boolean, Long?, Boolean) -> Triple<Boolean, Long?, Boolean>
            )
        ).distinctUntilChanged().collect(SettingsStateReducer(viewModel, 9))
    }
}
