/*
 * Loads a provider's live categories and keeps them current. Category lists and their per-provider
 * states are merged, then sorted and filtered by preference settings. Any change in these sources
 * re-emits the list to showCategoryItems.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/**
 * Loads the live categories of a provider into the home state.
 */
internal suspend fun HomeViewModel.loadLiveChannels(providerId: Long) {
    try {
        // Clears loaded ids and errors before collecting, so stale category data is not kept.
        _uiState.update { it.copy(isLoading = true, loadedCategoryIds = emptySet(), errorMessage = null) }

        val providerIds = selectedProviderIds()
        val categories = combinedM3uRepository.observeCategories(providerId)
        val categoryStates = categoryRepository.observeCategoryStates(providerIds, ContentType.LIVE)
        // Sorting runs before visibility filtering, and a change in either setting reprocesses the
        // latest list.
        combine(categories, categoryStates) { categoryList, states -> withCategoryStates(categoryList, states) }
            .combine(preferencesRepository.categorySortSettings) { items, sortSettings ->
                sortCategoryItems(items, sortSettings)
            }
            .combine(preferencesRepository.categoryVisibilitySettings) { items, visibilitySettings ->
                filterCategoryItems(items, visibilitySettings)
            }
            .collect { items -> showCategoryItems(items) }
    } catch (e: CancellationException) {
        // Rethrown so cancellation is not shown as an error.
        throw e
    } catch (e: Exception) {
        _uiState.update { it.copy(isLoading = false, errorMessage = context.getString(2131755577)) }
    }
}
