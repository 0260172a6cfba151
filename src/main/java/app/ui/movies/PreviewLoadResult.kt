/*
 * Holds a catalog snapshot with preview-row loading and has-more flags.
 */
package app.ui.movies

data class PreviewLoadResult(
    @JvmField
    val snapshot: MovieCatalogSnapshot,
    @JvmField
    val isLoadingPreviewRows: Boolean,
    @JvmField
    val hasMorePreviewRows: Boolean
)
