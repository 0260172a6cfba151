package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/** The jobs the home's source switch (ActiveSourceSelector) starts for the source it switched to. */

/** A provider source: the provider's home (its categories and the selected category's channels). */
internal suspend fun providerCoroutine(viewModel: HomeViewModel, providerId: Long) {
    val provider = viewModel._uiState.value.activeProvider?.takeIf { it.id == providerId }
        ?: viewModel.providerRepository.getProvider(providerId)
    viewModel._uiState.update { it.copy(isSourceLoading = false) }
    HomeViewModel.loadHome(viewModel, provider)
}

/** The guide of the provider shown: the programmes of its channels as the shown channels change (HomeViewModel.loadEpg). */
internal suspend fun epgCoroutine(viewModel: HomeViewModel, providerId: Long) {
    viewModel.channelList.collectLatest { channels -> HomeViewModel.loadEpg(viewModel, channels.filter { it.providerId == providerId }) }
}

/** A combined M3U source: the home of its first enabled member, by priority. */
internal suspend fun activeSourceCoroutine(viewModel: HomeViewModel, profileId: Long) {
    val member = viewModel.liveSourceRepository.getCombinedProfile(profileId)?.members
        ?.filter { it.enabled }?.minByOrNull { it.priority }
    viewModel._uiState.update { it.copy(isSourceLoading = false) }
    HomeViewModel.loadHome(viewModel, member?.let { viewModel.providerRepository.getProvider(it.providerId) })
}
