/*
 * Collects the provider list stream from the provider repository and hands each emission to
 * ProviderCollector. The call suspends for as long as that stream keeps emitting.
 */
package app.home.flow

import app.library.browse.ProviderRepositoryImpl
import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class HomeFlowCollector(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    @Override
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val flow = (viewModel.providerRepository as ProviderRepositoryImpl).observeProviders()
        flow.collect(ProviderCollector(viewModel))
    }
}
