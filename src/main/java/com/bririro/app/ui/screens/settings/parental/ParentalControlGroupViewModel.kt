package com.bririro.app.ui.screens.settings.parental

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.ContentSettingsRepository
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.ParentalControlLevel
import com.bririro.domain.repository.CategoryRepository
import parentalcontrol.ParentalControlGroupUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ParentalControlGroupViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository,
    private val preferencesRepository: ContentSettingsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The screen cannot work without a provider id, so a missing "providerId" argument fails fast
     * with an IllegalStateException.
     */
    private val providerId: Long = checkNotNull(savedStateHandle.get<Long>("providerId"))
    private val searchQuery = MutableStateFlow("")
    /**
     * Pending lock changes keyed by category id; true means hidden. Ids absent from the map keep
     * their saved hidden state.
     */
    private val lockedCategories = MutableStateFlow<Map<Long, Boolean>>(emptyMap())
    private val pendingPin = MutableStateFlow<String?>(null)

    val uiState: StateFlow<ParentalControlGroupUiState>

    init {
        // Hidden category ids of this provider across all content types.
        val hiddenCategoryIds = combine(
            preferencesRepository.getHiddenCategoriesFlowFor(providerId, ContentType.LIVE),
            preferencesRepository.getHiddenCategoriesFlowFor(providerId, ContentType.MOVIE),
            preferencesRepository.getHiddenCategoriesFlowFor(providerId, ContentType.SERIES)
        ) { live, movie, series -> live + movie + series }

        // Categories are sorted by name ignoring case, so "abc" and "Abd" sort together before
        // "B".
        uiState = combine(categoryRepository.getCategoriesFlowFor(providerId), hiddenCategoryIds) { categories, hidden ->
            categories.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.normalizedName }) to hidden
        }.combine(preferencesRepository.parentalControlLevel) { (categories, hidden), level ->
            Triple(categories, hidden, level != ParentalControlLevel.OFF)
        }.combine(searchQuery) { (categories, hidden, pinRequired), search ->
            val matching = if (search.isBlank()) {
                categories
            } else {
                categories.filter { it.normalizedName.contains(search, ignoreCase = true) }
            }
            // Counts use the filtered list, so with 40 categories and a search matching 5, the
            // locked and visible counts add up to 5 while the total stays 40.
            ParentalControlGroupUiState(providerId, matching, search, false, pinRequired, false, 0, 0, categories.size, null) to hidden
        }.combine(lockedCategories) { (state, hidden), locked ->
            // Categories without a pending change keep their saved hidden state.
            val lockedCount = state.categories.count { locked[it.id] ?: (it.id in hidden) }
            state.copy(
                lockedCategoryCount = lockedCount,
                visibleCategoryCount = state.categories.size - lockedCount
            )
        }.combine(pendingPin) { state, pin ->
            state.copy(pinEntered = pin != null, pendingPin = pin)
        }.combine(MutableStateFlow(false)) { state, isLoading ->
            state.copy(providerId = providerId, isLoading = isLoading)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = ParentalControlGroupUiState(providerId, emptyList(), "", true, false, false, 0, 0, 0, null)
        )
    }

    /** Saves the pending lock changes for the listed categories; does nothing when there are none. */
    fun saveChanges() {
        // The category list is read before launching, so only the categories shown at save time
        // are written, and a search filter limits what is saved.
        val categories = uiState.value.categories
        // With an empty pending map there is nothing to write, so no coroutine is started.
        if (lockedCategories.value.isEmpty()) return
        viewModelScope.launch {
            val locked = lockedCategories.value
            categories.forEach { category ->
                locked[category.id]?.let { hidden ->
                    preferencesRepository.setCategoryHidden(providerId, category.id, hidden)
                }
            }
        }
    }
}
