package app.guide

/**
 * The window bounds and filters that one guide query is built from.
 */
data class GuideBaseRequest(
    val categories: X7.c_2,
    val hiddenCategoryIds: Set<Long>,
    val resolvedCategoryId: Long,
    val parentalControlLevel: Int,
    val anchorTime: Long,
    val favoritesOnly: Boolean,
    val windowStart: Long,
    val windowEnd: Long,
)
