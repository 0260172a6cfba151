/*
 * Holds a page of series with loaded and total counts; defaults mean empty.
 */
package app.ui.series

import com.bririro.domain.model.Series

internal data class SelectedSeriesCategorySnapshot(
    val items: List<Series> = emptyList(),
    val loadedCount: Int = 0,
    val totalCount: Int = 0,
    val canLoadMore: Boolean = false
)
