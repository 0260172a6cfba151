/*
 * Holds a built movie catalog: movies grouped by category name, the order of names, the count for
 * each name, the library total and the provider categories.
 */
package app.ui.movies

import com.bririro.domain.model.Category
import com.bririro.domain.model.Movie

data class MovieCatalogSnapshot(
    @JvmField val grouped: Map<String, List<Movie>>,
    @JvmField val categoryNames: List<String>,
    @JvmField val categoryCounts: Map<String, Int>,
    @JvmField val libraryCount: Int,
    @JvmField val providerCategories: List<Category>,
) {
    /**
     * The copy keeps every other field of the given snapshot and changes only libraryCount.
     */
    companion object {
        /** [snapshot] with the library holding [libraryCount] movies. */
        @JvmStatic
        fun withLibraryCount(snapshot: MovieCatalogSnapshot, libraryCount: Int): MovieCatalogSnapshot = snapshot.copy(libraryCount = libraryCount)
    }
}
