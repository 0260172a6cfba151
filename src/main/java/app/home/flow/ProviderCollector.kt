package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Provider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Keeps the home's provider list (HomeFlowCollector) up to date: the live-source options are
 * filtered against it, and the first provider is the one to fall back on.
 */
class ProviderCollector(private val viewModel: HomeViewModel) : FlowCollector<List<Provider>> {
    override suspend fun emit(value: List<Provider>) {
        viewModel.uiState.update { it.copy(providers = value, fallbackProvider = value.firstOrNull()) }
    }
}
