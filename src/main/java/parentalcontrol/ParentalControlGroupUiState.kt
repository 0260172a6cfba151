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
    val userMessage: String?,
    /** The categories locked once the pending changes are saved (a pending change, else the saved state). */
    val lockedCategoryCount: Int = 0,
    /** A PIN is being entered, and the PIN itself (never shown as a message). */
    val pinEntered: Boolean = false,
    val pendingPin: String? = null,
)
