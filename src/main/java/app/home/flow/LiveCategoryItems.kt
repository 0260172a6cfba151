package app.home.flow

import app.settings.ContentSettingsRepository
import app.util.CategoryFilterHelper
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.CategorySortMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/** The steps of loadLiveChannels (the live categories of a provider into the home state), under the names it calls. */

/** The providers the home shows: the members of the active source that have a category chosen, else the home's provider. */
internal fun HomeViewModel.selectedProviderIds(): List<Long> =
    selectedSource.keys.toList().ifEmpty { listOfNotNull(uiState.value.provider?.id) }

/** Each category with the state the category repository keeps for it (protected, adult, order), matched by the provider's id. */
internal fun withCategoryStates(categories: List<Category>, states: List<Category>): List<Category> {
    val byProviderId = states.associateBy { it.categoryId }
    return categories.map { category ->
        val state = byProviderId[category.categoryId] ?: return@map category
        category.copy(
            isAdult = category.isAdult || state.isAdult,
            isUserProtected = state.isUserProtected,
            sortOrder = state.sortOrder,
        )
    }
}

/** The live categories' order as stored (live_sort_order: a CategorySortMode name; the provider's order by default). */
internal val ContentSettingsRepository.categorySortSettings: Flow<CategorySortMode>
    get() = liveSortOrder.map { stored -> CategorySortMode.entries.firstOrNull { it.name == stored } ?: CategorySortMode.DEFAULT }

/** Whether empty categories are left out of the list (hide_empty_categories). */
internal val ContentSettingsRepository.categoryVisibilitySettings: Flow<Boolean>
    get() = hideEmptyCategories.map { it == true }

internal fun sortCategoryItems(items: List<Category>, sortMode: CategorySortMode): List<Category> =
    CategoryFilterHelper.filterAndSort(items, emptySet(), sortMode)

/** With [hideEmpty], the provider's categories without a channel go; the virtual ones stay. */
internal fun filterCategoryItems(items: List<Category>, hideEmpty: Boolean): List<Category> =
    if (hideEmpty) items.filter { it.isVirtual || it.count > 0 } else items

/** The loaded categories into the home state; loading ends. */
internal fun HomeViewModel.showCategoryItems(items: List<Category>) {
    uiState.update { it.copy(categories = items, isLoading = false) }
}
