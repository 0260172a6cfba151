package parentalcontrol

import com.bririro.domain.model.Category

/**
 * Snapshot of the screen; userMessage stays non-null until the snackbar has shown it.
 */
data class ParentalControlGroupUiState(
    val providerId: Long,
    val categories: List<Category>,
    val searchQuery: String,
    val isLoading: Boolean,
    @JvmField val hasParentalPin: Boolean,
    val hasPendingProtectionChanges: Boolean,
    val pendingProtectionChangeCount: Int,
    val hiddenCategoryCount: Int,
    val visibleCategoryCount: Int,
    val userMessage: String?
)
