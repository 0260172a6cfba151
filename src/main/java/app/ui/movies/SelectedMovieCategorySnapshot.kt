/*
 * A loaded slice of movies with loaded and total counts and a flag for whether more can load.
 */
package app.ui.movies

import com.bririro.domain.model.Movie

data class SelectedMovieCategorySnapshot(
    @JvmField
    val items: List<Movie> = emptyList(),
    @JvmField
    val loadedCount: Int = 0,
    @JvmField
    val totalCount: Int = 0,
    @JvmField
    val canLoadMore: Boolean = false
)
