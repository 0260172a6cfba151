/*
 * Records the chosen live source on the live source repository and, for a provider source, also
 * marks that provider as active. It is a suspending function object that is run with a coroutine
 * scope.
 */
package app.home.flow

import app.library.browse.LiveSourceRepositoryImpl
import app.library.browse.ProviderRepositoryImpl
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.ActiveLiveSource
import kotlinx.coroutines.CoroutineScope

class ActiveSourceLoader(
    private val viewModel: HomeViewModel,
    private val source: ActiveLiveSource,
) : suspend (CoroutineScope) -> Unit {
    @Override
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        (viewModel.liveSourceRepository as LiveSourceRepositoryImpl).setActiveLiveSource(source)
        // A combined M3U source needs no further step. Only a provider source carries a provider
        // id to activate, and that call runs after the source itself is set.
        when (source) {
            is ActiveLiveSource.CombinedM3uSource -> {
            }

            is ActiveLiveSource.ProviderSource -> {
                (viewModel.providerRepository as ProviderRepositoryImpl).setActiveProvider(source.providerId)
            }
        }
    }
}
