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
    internal val categoryRepository: CategoryRepository,
    internal val preferencesRepository: ContentSettingsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The screen cannot work without a provider id, so a missing "providerId" argument fails fast
     * with an IllegalStateException.
     */
    internal val providerId: Long = checkNotNull(savedStateHandle.get<Long>("providerId"))
    private val searchQuery = MutableStateFlow("")
    /**
     * Pending lock changes keyed by category id; true means protected. Ids absent from the map keep
     * their saved protection.
     */
    @JvmField
    internal val lockedCategories = MutableStateFlow<Map<Long, Boolean>>(emptyMap())
    @JvmField
    internal val pendingPin = PendingPin()

    val uiState: StateFlow<ParentalControlGroupUiState>

    init {
        // Hidden category ids of this provider across all content types.
        val hiddenCategoryIds = combine(
            preferencesRepository.hiddenCategoriesFlow(providerId, ContentType.LIVE),
            preferencesRepository.hiddenCategoriesFlow(providerId, ContentType.MOVIE),
            preferencesRepository.hiddenCategoriesFlow(providerId, ContentType.SERIES)
        ) { live, movie, series -> live + movie + series }

        // Categories are sorted by name ignoring case, so "abc" and "Abd" sort together before
        // "B".
        uiState = combine(categoryRepository.getCategoriesFlowFor(providerId), hiddenCategoryIds) { categories, hidden ->
            categories.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name }) to hidden
        }.combine(preferencesRepository.parentalControlLevel) { (categories, hidden), level ->
            Triple(categories, hidden, (level ?: 0) != ParentalControlLevel.OFF.ordinal)
        }.combine(searchQuery) { (categories, hidden, pinRequired), search ->
            val matching = if (search.isBlank()) {
                categories
            } else {
                categories.filter { it.name.contains(search, ignoreCase = true) }
            }
            // Counts use the filtered list, so with 40 categories and a search matching 5, the
            // hidden and visible counts add up to 5.
            ParentalControlGroupUiState(providerId, matching, search, false, pinRequired, false, 0, 0, categories.size, null) to hidden
        }.combine(lockedCategories) { (state, hidden), locked ->
            // Categories without a pending change keep their saved hidden state.
            val lockedCount = state.categories.count { locked[it.id] ?: (it.id in hidden) }
            // The pending protection changes are counted apart from the saved hidden categories.
            val hiddenCount = state.categories.count { it.id in hidden }
            state.copy(
                hasPendingProtectionChanges = locked.isNotEmpty(),
                pendingProtectionChangeCount = locked.size,
                hiddenCategoryCount = hiddenCount,
                lockedCategoryCount = lockedCount,
                visibleCategoryCount = state.categories.size - lockedCount
            )
        }.combine(pendingPin) { state, pin ->
            state.copy(pinEntered = pin != null, pendingPin = pin)
        }.combine(pendingPin.message) { state, message ->
            state.copy(userMessage = message)
        }.combine(MutableStateFlow(false)) { state, isLoading ->
            state.copy(providerId = providerId, isLoading = isLoading)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = ParentalControlGroupUiState(providerId, emptyList(), "", true, false, false, 0, 0, 0, null)
        )
    }

    /** Saves the pending lock changes for the listed categories; does nothing when there are none. */
    fun saveSelections() {
        // The category list is read before launching, so only the categories shown at save time
        // are written, and a search filter limits what is saved.
        val categories = uiState.value.categories
        // With an empty pending map there is nothing to write, so no coroutine is started.
        if (lockedCategories.value.isEmpty()) return
        viewModelScope.launch {
            val locked = lockedCategories.value
            categories.forEach { category ->
                locked[category.id]?.let { hidden ->
                    categoryRepository.updateCategory(providerId, category.categoryId, category.type, hidden)
                }
            }
        }
    }

    /**
     * The PIN being entered (this flow's value) and, apart from it, the screen's message, which the parental pieces
     * set through [setMessage] ("PIN saved.", "... categories hidden."): a PIN is never shown as a message.
     */
    @OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
    class PendingPin(private val pin: MutableStateFlow<String?> = MutableStateFlow(null)) : MutableStateFlow<String?> by pin {
        val message = MutableStateFlow<String?>(null)

        fun setMessage(text: String?) {
            message.value = text
        }
    }

    // playC
    /**
     * The pending lock changes as a list of (category id, protected) (the given PlayerActionFunction's kind 27 sets it
     * empty: the changes dropped): [lockedCategories].
     */
    internal val groups = PendingLockChanges(lockedCategories)

    class PendingLockChanges(private val changes: MutableStateFlow<Map<Long, Boolean>>) {
        var value: List<Pair<Long, Boolean>>
            get() = changes.value.toList()
            set(list) { changes.value = list.toMap() }
    }
}
