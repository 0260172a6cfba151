/*
 * Result holding the strategy name, the thrown error and accumulated warnings.
 */
package app.sync

data class Failure(
    val strategyName: String,
    val error: Throwable,
    val warnings: List<String>
) : CatalogResult
