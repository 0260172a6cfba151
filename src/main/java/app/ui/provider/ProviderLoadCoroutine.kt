/*
 * Fills the provider setup form from a stored provider so the view model enters edit mode for that
 * id. ProviderLoadCoroutine wraps the same call as a suspend function value that takes a
 * CoroutineScope, so it can be passed where a coroutine block is expected.
 */
package app.ui.provider

import com.bririro.app.ui.screens.provider.ProviderSetupViewModel
import com.bririro.domain.model.ProviderType
import kotlinx.coroutines.flow.update

/**
 * Loads the provider from the repository and fills all setup form fields.
 */
internal suspend fun ProviderSetupViewModel.loadProvider(providerId: Long) {
    // An id with no stored provider returns early and leaves the form state as it was.
    val provider = repositoryCoroutine.getProvider(providerId) ?: return
    _uiState.update {
        // Fields not listed in this copy keep their current values.
        it.copy(
            isEditing = true,
            existingProviderId = providerId,
            providerType = when (provider.type) {
                // The when covers every enum value, so a new provider type fails to compile until
                // it gets a number here.
                ProviderType.XTREAM_CODES -> 0
                ProviderType.STALKER_PORTAL -> 1
                ProviderType.M3U -> 2
            },
            // 1 for a local file playlist, 0 otherwise
            m3uSource = if (provider.m3uUrl.startsWith("file://")) 1 else 0,
            name = provider.name,
            serverUrl = provider.serverUrl,
            username = provider.username,
            m3uUrl = provider.m3uUrl,
            stalkerMacAddress = provider.stalkerMacAddress,
            stalkerDeviceProfile = provider.stalkerDeviceProfile,
            stalkerDeviceTimezone = provider.stalkerDeviceTimezone,
            stalkerDeviceLocale = provider.stalkerDeviceLocale,
            epgSyncMode = provider.epgSyncMode,
            xtreamFastSyncEnabled = provider.xtreamFastSyncEnabled,
            m3uVodClassificationEnabled = provider.m3uVodClassificationEnabled
        )
    }
}

/** loadProvider as the coroutine block that ProviderPreloadCoroutine launches on the view model's scope. */
class ProviderLoadCoroutine(
    private val viewModel: ProviderSetupViewModel,
    private val providerId: Long,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, and the load runs in whatever coroutine invokes the block.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.loadProvider(providerId)
}
