/*
 * Holds the inputs for choosing what the guide shows: a category, an anchor time, a favourites
 * filter, a parental level, the unlocked category ids, and whether this is the startup selection.
 * It also offers a second constructor that takes the unlocked ids as strings.
 */
package app.guide

internal data class GuideSelectionRequest(
    @JvmField
    val requestedCategoryId: Long,
    @JvmField
    val anchorTime: Long,
    @JvmField
    val favoritesOnly: Boolean,
    @JvmField
    val parentalControlLevel: Int,
    @JvmField
    val unlockedCategoryIds: Set<Long>,
    @JvmField
    val isStartupSelection: Boolean
)
{
    /**
     * Strings that do not parse as Long are dropped, and duplicates merge. For example, {"5", "x",
     * "05"} becomes {5}.
     */
    companion object {
        /** The form app/browse/filter/FlowSuspendContinuation builds: the unlocked ids as the stored strings. */
        operator fun invoke(
            categoryId: Long,
            anchorTime: Long,
            favoritesOnly: Boolean,
            level: Int,
            lockedGroups: Set<String>,
            isStartupSelection: Boolean,
        ): GuideSelectionRequest = GuideSelectionRequest(
            categoryId, anchorTime, favoritesOnly, level, lockedGroups.mapNotNull { it.toLongOrNull() }.toSet(), isStartupSelection
        )
    }
}
