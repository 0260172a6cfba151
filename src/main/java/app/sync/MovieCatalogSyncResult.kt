/*
 * Carries a movie catalog sync's outcome; stagedSessionId stays null and stagedAcceptedCount zero
 * unless set.
 */
package app.sync

import com.bririro.domain.model.VodSyncMode

internal data class MovieCatalogSyncResult(
    val catalogResult: CatalogResult,
    val categories: List<*>?,
    val syncMode: VodSyncMode,
    val warnings: List<String>,
    val strategyFeedback: XtreamStrategyFeedback,
    val stagedSessionId: Long? = null,
    val stagedAcceptedCount: Int = 0
)
