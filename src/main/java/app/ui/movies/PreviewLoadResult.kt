package app.ui.movies

/**
 * Snapshot plus the preview-row loading flag and whether more preview rows can still be requested.
 */
data class PreviewLoadResult(
    val snapshot: MovieCatalogSnapshot,
    val isLoadingPreviewRows: Boolean,
    val hasMorePreviewRows: Boolean
)
