/*
 * Moves one provider a single step up or down in a combined playlist profile. It rebuilds the
 * member order from the current UI state, swaps the provider with its neighbour, saves the new
 * order through the repository and reports the outcome in the status message.
 */
package app.ui.settings

import com.bririro.domain.model.CombinedM3uProfileMember

import java.util.Collections

import kotlinx.coroutines.flow.update

internal suspend fun moveCombinedProfileMember(
    viewModel: CombinedSourceViewModel,
    profileId: Long,
    providerId: Long,
    moveUp: Boolean
) {
    val profile = viewModel.uiState.value.combinedProfiles.firstOrNull { it.id == profileId } ?: return
    // Priority sorts first and provider id breaks ties, so equal priorities still give a fixed
    // order; priorities 1,1,2 for ids 7,3,5 give [3,7,5].
    val orderedProviderIds = profile.members
        .sortedWith(compareBy<CombinedM3uProfileMember>({ it.priority }, { it.providerId }))
        .map { it.providerId }
        .toMutableList()
    val currentIndex = orderedProviderIds.indexOf(providerId)
    if (currentIndex == -1) return

    val targetIndex = if (moveUp) currentIndex - 1 else currentIndex + 1
    // Moving the first provider up or the last one down leaves the order unchanged and saves
    // nothing.
    if (targetIndex !in orderedProviderIds.indices) return

    Collections.swap(orderedProviderIds, currentIndex, targetIndex)
    when (val result = viewModel.liveSourceRepository.updateM3uProfileMemberPriorities(profileId, orderedProviderIds)) {
        is com.bririro.domain.model.Result.Success -> {
            viewModel.uiState.update {
                it.copy(
                    statusMessage = "Combined playlist order updated"
                )
            }
        }
        is com.bririro.domain.model.Result.Error -> {
            viewModel.uiState.update {
                it.copy(
                    statusMessage = result.message
                )
            }
        }
        is com.bririro.domain.model.Result.Loading -> Unit
    }
}
