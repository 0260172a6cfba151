package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel

/**
 * Refreshes the channels of a single provider by its id.
 */
suspend fun refreshProviderChannels(viewModel: HomeViewModel, providerId: Long) {
    viewModel.contentRepository.refreshChannels(providerId)
}
