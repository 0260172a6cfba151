/*
 * Groups category, filtering and time-window inputs as one value; data-class equality and copy
 * cover all eight fields.
 */
package app.guide

data class GuideBaseRequest(
    val categories: List<com.bririro.domain.model.Category>,
    val hiddenCategoryIds: Set<Long>,
    val resolvedCategoryId: Long,
    val parentalControlLevel: Int,
    val anchorTime: Long,
    val favoritesOnly: Boolean,
    val windowStart: Long,
    val windowEnd: Long,
)
