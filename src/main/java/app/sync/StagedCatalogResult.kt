/*
 * Carries how many entries were accepted plus any warnings raised.
 */
package app.sync

data class StagedStalkerLiveCatalogResult(
    val acceptedCount: Int,
    val warnings: List<String>
)
