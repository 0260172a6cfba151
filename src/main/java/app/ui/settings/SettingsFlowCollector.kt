package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

internal class SettingsFlowCollector(
    private val viewModel: SettingsViewModel
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    /** The index the collector was made with (EpgSourcesObserver's 8: the guide sources into the settings state). */
    private var index: Int = 9

    constructor(viewModel: SettingsViewModel, index: Int) : this(viewModel) {
        this.index = index
    }

    /** Index 8: the guide sources the EPG Sources section lists. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (index == 8) viewModel._uiState.update { it.copy(epgSources = value as List<com.bririro.domain.model.EpgSource>) }
    }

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
