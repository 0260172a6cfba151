package app.ui.series

import com.bririro.domain.model.Category
import com.bririro.domain.model.Series

/** The series catalog grouped by category name (as the movies' MovieCatalogSnapshot); [categoryCounts] uses its keys. */
data class SeriesCatalogSnapshot(
    @JvmField val grouped: Map<String, List<Series>>,
    @JvmField val categoryNames: List<String>,
    @JvmField val categoryCounts: Map<String, Int>,
    @JvmField val libraryCount: Int,
    @JvmField val providerCategories: List<Category>,
) {
    companion object {
        /** [snapshot] with the library holding [libraryCount] series. */
        @JvmStatic
        fun withLibraryCount(snapshot: SeriesCatalogSnapshot, libraryCount: Int): SeriesCatalogSnapshot = snapshot.copy(libraryCount = libraryCount)
    }
}

/** A series catalog load's result: the snapshot, whether preview rows are loading and whether more can be asked for. */
data class PreviewLoadResult(
    val snapshot: SeriesCatalogSnapshot,
    val isLoadingPreviewRows: Boolean,
    val hasMorePreviewRows: Boolean,
)

/** The series' load result under the name the movies' flow mapper gives it. */
typealias SeriesPreviewLoadResult = PreviewLoadResult
