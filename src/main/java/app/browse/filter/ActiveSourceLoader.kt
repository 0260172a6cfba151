/*
 * Turns the active live source and current provider into dashboard states, emitted into the
 * collector that load is called on. A provider source resolves one provider and hands
 * combineDashboardSources just that provider's id. A combined profile source hands it the
 * profile's enabled member ids along with the profile id. When no provider can be resolved, or
 * there is no source, one default state is emitted and the flow ends.
 */
package app.browse.filter

import com.bririro.app.ui.screens.dashboard.DashboardViewModel
import com.bririro.domain.model.ActiveLiveSource
import com.bririro.domain.model.Provider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ActiveSourceLoader(val source: ActiveLiveSource?, val provider: Provider?, val viewModel: DashboardViewModel) {
    suspend fun FlowCollector<DashboardUiState>.load() {
        when (source) {
            is ActiveLiveSource.ProviderSource -> {
                // The current provider is reused only when it is the one the source points to
                val p = if (provider?.id == source.providerId) provider else viewModel.providerRepository.getProvider(source.providerId)
                // A provider id with no stored provider yields a blank state rather than an error,
                // and the return skips the emitAll below.
                if (p == null) {
                    emit(DashboardUiState())
                    return
                }
                emitAll(
                    viewModel.combineDashboardSources(
                        provider = p,
                        activeProviderIds = listOf(p.id),
                        currentCombinedProfileId = null
                    )
                )
            }
            is ActiveLiveSource.CombinedM3uSource -> {
                val combinedProfileId = source.profileId
                val combinedProfile = viewModel.combinedM3uRepository.getProfile(combinedProfileId)
                // A missing profile gives an empty member list, and distinct stops a provider from
                // being passed twice; enabled members on providers 3, 3 and 5 give [3, 5].
                val memberProviderIds = combinedProfile?.members
                    ?.filter { it.enabled }
                    ?.map { it.providerId }
                    ?.distinct()
                    .orEmpty()
                // Without a current provider, fall back to the first enabled member
                val provider = if (provider != null) {
                    provider
                } else {
                    memberProviderIds.firstOrNull()?.let { providerId -> viewModel.providerRepository.getProvider(providerId) }
                }
                // The blank state still carries the profile id, so the combined selection survives
                // even with no usable provider, such as a profile whose members are all disabled.
                if (provider == null) {
                    emit(DashboardUiState(currentCombinedProfileId = combinedProfileId))
                    return
                }
                emitAll(
                    viewModel.combineDashboardSources(
                        provider = provider,
                        activeProviderIds = memberProviderIds,
                        currentCombinedProfileId = combinedProfileId
                    )
                )
            }
            null -> emit(DashboardUiState())
        }
    }
}
