package app.sync

/**
 * Result of a sync strategy execution.
 */
data class EmptyValid @JvmOverloads constructor(
    val strategyName: String,
    val warnings: List<String> = emptyList()
) : CatalogResult {
}
