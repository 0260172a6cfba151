/*
 * Resets the home view model's state for a newly active live source and starts the loading work
 * for it. The source cache is cleared first, then the source type picks a branch. No source
 * cancels both jobs and empties the state. A provider source resolves its provider, marks loading
 * and restarts the provider and EPG jobs. A combined M3U source looks up its profile and starts
 * only the active-source job. Every branch writes uiState through a compare-and-set retry loop.
 */
package app.home.flow

import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.ActiveLiveSource
import com.bririro.domain.model.Provider
import kotlinx.coroutines.launch

/**
 * Applies the latest active source and provider to the home state and restarts
 * the loading jobs for it.
 */
internal suspend fun activeSourceSelector(viewModel: HomeViewModel, wrapper: Pair<ActiveLiveSource?, Provider?>) {
    with(viewModel) {
        val uiStateWrapper = wrapper
        // The cache is cleared before branching, so a provider source that cannot be resolved
        // still leaves it empty.
        sourceCache.clear()
        when (val src = uiStateWrapper.first) {
            null -> {
                activeSourceJob?.cancel()
                epgJob?.cancel()
                selectedSource = emptyMap()
                channelList.value = emptyList()
                // The copy is built from one snapshot. If another writer changes uiState before
                // compareAndSet, the call fails and the copy is rebuilt from the newer value, so
                // that writer's fields are kept.
                while (true) {
                    val old = uiState.value
                    val new = old.copy(
                        activeProvider = null,
                        activeSource = null,
                        activeName = "",
                        isCombinedSource = false,
                        activeMembers = emptyList(),
                        isSearchActive = false,
                        filteredChannels = emptyList(),
                        previewChannel = null,
                        selectedCategory = null,
                        channels = emptyList(),
                        isEmptyState = false,
                        hasLoadError = false,
                        isSourceLoading = false,
                        isRefreshing = false,
                    )
                    if (uiState.compareAndSet(old, new)) break
                }
            }
            is ActiveLiveSource.ProviderSource -> {
                // The paired provider is used only when its id matches the source, e.g. a source
                // for provider 7 paired with provider 3 falls back to a repository lookup. If that
                // is null too, the function returns with the old jobs still running and uiState
                // unchanged.
                val resolved = uiStateWrapper.second
                    ?.takeIf { it.id == src.providerId }
                    ?: providerRepository.getProvider(src.providerId)
                    ?: return

                keyStore.store(resolved.id)
                selectedSource = emptyMap()
                while (true) {
                    val old = uiState.value
                    val new = old.copy(
                        activeProvider = resolved,
                        activeSource = src,
                        activeName = resolved.name,
                        isCombinedSource = false,
                        activeMembers = emptyList(),
                        isSearchActive = false,
                        filteredChannels = emptyList(),
                        previewChannel = null,
                        selectedCategory = null,
                        channels = emptyList(),
                        isEmptyState = false,
                        hasLoadError = false,
                        isSourceLoading = true,
                        isRefreshing = false,
                    )
                    if (uiState.compareAndSet(old, new)) break
                }
                channelList.value = emptyList()

                activeSourceJob?.cancel()
                // The old job is cancelled before the reference is replaced, so only one provider
                // load keeps running.
                activeSourceJob = viewModelScope.launch { providerCoroutine(viewModel, resolved.id) }

                epgJob?.cancel()
                epgJob = viewModelScope.launch { epgCoroutine(viewModel, resolved.id) }

                // launch returns at once, so the id is saved without waiting for either job.
                settings.saveLastProviderId(resolved.id)
            }
            is ActiveLiveSource.CombinedM3uSource -> {
                // A missing profile still starts loading, with the name "Combined M3U" and no
                // members.
                val profile = liveSourceRepository.getCombinedProfile(src.profileId)
                selectedSource = emptyMap()
                while (true) {
                    val old = uiState.value
                    val new = old.copy(
                        activeProvider = null,
                        activeSource = src,
                        activeName = profile?.name ?: "Combined M3U",
                        isCombinedSource = true,
                        activeMembers = profile?.members ?: emptyList(),
                        isSearchActive = false,
                        filteredChannels = emptyList(),
                        previewChannel = null,
                        selectedCategory = null,
                        channels = emptyList(),
                        isEmptyState = false,
                        hasLoadError = false,
                        isSourceLoading = true,
                        isRefreshing = false,
                    )
                    if (uiState.compareAndSet(old, new)) break
                }
                channelList.value = emptyList()

                activeSourceJob?.cancel()
                epgJob?.cancel()
                // No EPG job is started here, so an EPG job from an earlier provider is cancelled.
                activeSourceJob = viewModelScope.launch { activeSourceCoroutine(viewModel, src.profileId) }
            }
        }
    }
}
