/*
 * Asks the content repository to refresh one provider's channels. The class wraps that call as a
 * suspend block that ignores its scope.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel

suspend fun refreshProviderChannels(viewModel: HomeViewModel, providerId: Long) {
    // Nothing is returned or posted to the UI here.
    viewModel.contentRepository.refreshChannels(providerId)
}

/** [refreshProviderChannels] as the coroutine block the provider dialog launches (HomeActions, 2). */
class RefreshProviderChannels(
    private val viewModel: HomeViewModel,
    private val providerId: Long,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refreshProviderChannels(viewModel, providerId)
}
