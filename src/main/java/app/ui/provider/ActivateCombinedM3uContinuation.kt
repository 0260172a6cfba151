package app.ui.provider

import com.bririro.app.ui.screens.provider.ProviderSetupViewModel
import com.bririro.domain.model.ActiveLiveSource
import com.bririro.domain.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The new provider [providerId] joins the combined M3U profile [profileId] that asked for it, and
 * that profile becomes the active live source (ProviderSetupActions launches it on the view model's scope).
 */
class ActivateCombinedM3uContinuation(
    private val viewModel: ProviderSetupViewModel,
    private val profileId: Long,
    private val providerId: Long,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sources = viewModel.liveSourceRepository as app.library.browse.LiveSourceRepositoryImpl
        val added = sources.addPlaylist(profileId, providerId)
        val activated = if (added is Result.Success) sources.activate(ActiveLiveSource.CombinedM3uSource(profileId)) else added
        viewModel.uiState.update {
            it.copy(
                pendingCombinedAttachProfileId = null,
                error = (activated as? Result.Error)?.message,
            )
        }
    }
}
