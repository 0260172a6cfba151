/*
 * Turns the active live source and provider into a running guide pipeline. With neither present,
 * it resets the guide state to an empty error state. Otherwise it builds either a single-provider
 * or a combined-M3U flow graph and collects it until cancelled. Both graphs merge repository
 * content, selection flows and parental settings, then hand each built input to a publish step,
 * and collectLatest drops an unfinished publish when newer input arrives. Before collecting, each
 * graph sets combinedProfileId in both the state and the view model field and clears
 * categoriesCache.
 */
package app.guide

import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.domain.model.ActiveLiveSource
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Provider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun EpgViewModel.collectActiveSource(
    activeSource: ActiveLiveSource?,
    provider: Provider?,
) {
    // A reset needs both values to be null. Every listed field is set to an empty or default
    // value, and errorMessage is set to NO_ACTIVE_PROVIDER.
    if (activeSource == null && provider == null) {
        // Any epg load job still pending is cancelled before the state is emptied.
        currentEpgLoadJob?.cancel()
        guideContext.value = null
        state.update {
            it.copy(
                providerName = null,
                providerSourceLabel = "",
                providerArchiveSummary = "",
                combinedProfileId = null,
                categories = emptyList(),
                filteredChannels = emptyList(),
                programsByChannel = emptyMap(),
                isLoading = false,
                isRefreshing = false,
                errorMessage = "NO_ACTIVE_PROVIDER",
                totalChannelCount = 0,
                scheduledChannelCount = 0,
                archiveChannelCount = 0,
                lastEpgSyncAt = null,
                hasMoreChannels = false,
                currentTimeMillis = System.currentTimeMillis(),
                // Guide window: one hour back, 36 hours ahead
                timelineStartMillis = System.currentTimeMillis() - 3600000L,
                timelineEndMillis = System.currentTimeMillis() + 129600000L,
            )
        }
        return
    }
    when (val selectedSource = activeSource) {
        is ActiveLiveSource.ProviderSource -> {
            // The state's combinedProfileId is cleared before the provider lookup, so it stays
            // null even if the lookup below returns early.
            state.update { it.copy(combinedProfileId = null) }
            // The passed provider is reused only when its id matches the source; otherwise it is
            // fetched, and if the repository has none the function returns without collecting
            // anything.
            val selectedProvider = provider?.takeIf { it.id == selectedSource.providerId }
                ?: providerRepository.getProvider(selectedSource.providerId)
                    ?: return
            // The view model field holds 0L for a provider source, while the state above holds
            // null.
            combinedProfileId = 0L
            categoriesCache.clear()
            // combine emits only after every one of the four flows has emitted once, then again
            // whenever any of them changes.
            val content = combine(
                channelRepository.observeChannels(selectedProvider.id),
                categoryRepository.getCategories(selectedProvider.id, ContentType.LIVE),
                preferencesRepository.getHiddenCategoryIds(selectedProvider.id, ContentType.LIVE),
                preferencesRepository.getCategorySortOrder(selectedProvider.id, ContentType.LIVE),
            ) { channels, categories, hiddenCategoryIds, categorySortOrder ->
                ProviderGuideContent(channels, categories, hiddenCategoryIds, categorySortOrder)
            }
            val providerContent = combine(content, preferencesRepository.parentalControlLevel) { guideContent, parentalLevel ->
                guideContent to parentalLevel
            }
            // The typed combine overloads take at most five flows, so the selection inputs are
            // joined in stages and carried onward as nested pairs.
            val selection = combine(
                selectedCategoryIdFlow,
                selectedDayOffsetFlow,
                anchorTimeFlow,
                archiveModeFlow,
                refreshRequests,
            ) { categoryId, dayOffset, anchorTime, archiveMode, refresh ->
                GuideSelection(categoryId, dayOffset, anchorTime, archiveMode, refresh)
            }
            val selectionWithCategory = combine(selection, preferencesRepository.lastGuideCategory) { current, lastCategory ->
                current to lastCategory
            }
            val unlockedSelection = combine(
                selectionWithCategory,
                parentalControlManager.unlockedCategories(selectedProvider.id),
            ) { current, unlockedCategoryIds ->
                current to unlockedCategoryIds
            }
            // collectLatest cancels a publishProviderGuide call still running when a new input
            // arrives, so only the newest input finishes publishing.
            combine(providerContent, unlockedSelection) { guideContent, currentSelection ->
                buildProviderGuideInput(guideContent, currentSelection)
            }.collectLatest { input -> publishProviderGuide(selectedProvider, input) }
        }
        is ActiveLiveSource.CombinedM3uSource -> {
            val profileId = selectedSource.profileId
            state.update { it.copy(combinedProfileId = profileId) }
            combinedProfileId = profileId
            categoriesCache.clear()
            // This cold flow emits once. Because it is collected both by flatMapLatest below and
            // by the combine in guideInput, each collection calls loadCombinedProfileSources on
            // its own.
            val combinedSources = flow { emit(loadCombinedProfileSources(profileId)) }
                .distinctUntilChanged()
            val profileMembers = liveSourceRepository.observeCombinedProfile(profileId)
            // Switches to the categories of the newest source list, dropping the observation of
            // the previous one.
            val combinedCategories = combinedSources.flatMapLatest { sources -> observeCombinedCategories(sources) }
            val selection = combine(
                selectedCategoryIdFlow,
                selectedDayOffsetFlow,
                anchorTimeFlow,
                archiveModeFlow,
                refreshRequests,
            ) { categoryId, dayOffset, anchorTime, archiveMode, refresh ->
                GuideSelection(categoryId, dayOffset, anchorTime, archiveMode, refresh)
            }
            val guideInput = combine(
                profileMembers,
                combinedSources,
                combinedCategories,
                combine(selection, preferencesRepository.lastGuideCategory) { current, lastCategory ->
                    current to lastCategory
                },
            ) { members, sources, categories, currentSelection ->
                buildCombinedGuideInput(members, sources, categories, currentSelection)
            }
            // Unlike the provider branch, where the parental level goes into
            // buildProviderGuideInput, here it is applied to the input after it is built.
            combine(guideInput, preferencesRepository.parentalControlLevel) { input, parentalLevel ->
                applyParentalFilter(input, parentalLevel)
            }.collectLatest { input -> publishCombinedGuide(profileId, input) }
        }
        // Reached when the source is null but a provider is present; the state is left unchanged.
        null -> Unit
    }
}
