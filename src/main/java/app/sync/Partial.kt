package app.sync

import com.bririro.domain.model.Category

/**
 * Result of a sync strategy execution.
 */
data class Partial(
    val strategyName: String,
    val items: List<Category>,
    val warnings: List<String>
) : CatalogResult
