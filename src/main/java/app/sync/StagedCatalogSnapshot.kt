/*
 * One staging call's result: the session id to reuse, the count accepted and any collected
 * categories.
 */
package app.sync

import com.bririro.domain.model.Category

data class StagedCatalogSnapshot(
    val sessionId: Long?,
    val acceptedCount: Int,
    val fallbackCategories: List<Category>?
)
