/*
 * A successful catalog result; its defaults describe an empty full strategy.
 */
package app.sync

internal data class SuccessCatalogResult(
    val strategyName: String = "full",
    val items: List<SourceCatalogItem> = emptyList(),
    val warnings: List<String> = emptyList()
) : CatalogResult {
    /**
     * Prints with the label Success instead of the class name.
     */
    override fun toString(): String =
        "Success(strategyName=$strategyName, items=$items, warnings=$warnings)"
}
