package app.ui.movies

import com.bririro.domain.model.Movie

/**
 * Page state for a category; defaults describe an empty, fully loaded list.
 */
data class SelectedMovieCategorySnapshot(
    val items: List<Movie> = emptyList(),
    val loadedCount: Int = 0,
    val totalCount: Int = 0,
    val canLoadMore: Boolean = false
)
