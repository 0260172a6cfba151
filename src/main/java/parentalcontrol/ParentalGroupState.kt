package parentalcontrol

import com.bririro.domain.model.Category

/**
 * One parental-control group screen's state: the categories with their counts, whether the
 * protection is on, the search text, the locked groups and the PIN being entered.
 * Written from its callers (app/guide/CategoryLoadContinuation, app/browse/filter/FlowSuspendContinuation).
 */
data class ParentalGroupState(
    val categories: List<Category>,
    val categoryCounts: Map<Long, Int>,
    val enabled: Boolean,
    val searchQuery: String,
    val lockedGroups: Map<String, Boolean>,
    val pin: String?,
)
