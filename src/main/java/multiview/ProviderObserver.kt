package multiview

import app.library.browse.ProviderRepositoryImpl
import com.bririro.app.ui.screens.multiview.MultiViewViewModel

/**
 * Updates the connection limit from the current provider.
 */
internal suspend fun observeProviders(viewModel: MultiViewViewModel) {
    (viewModel.providerRepository as ProviderRepositoryImpl).providerFlow().collect(MultiViewUpdater(viewModel, 2))
}
