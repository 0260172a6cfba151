/*
 * Carries one catalog sync's result with its categories, warnings, strategy feedback and staged
 * session counts.
 */
package app.sync

internal data class CatalogSyncPayload(
    val catalogResult: CatalogResult,
    val categories: List<com.bririro.domain.model.Category>?,
    val warnings: List<String> = emptyList(),
    val strategyFeedback: XtreamStrategyFeedback = XtreamStrategyFeedback(),
    val stagedSessionId: Long? = null,
    val stagedAcceptedCount: Int = 0
)
