package app.library.browse

import app.epg.mapper.toMovieFromBrowse
import app.epg.mapper.toSeriesFromBrowse
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.MovieBrowseEntity
import com.bririro.data.local.entity.SeriesBrowseEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps browse rows of [category] to domain items and emits them paired with the category id.
 * [kind] 0 handles movie rows, any other value series rows; with [minCount] of 3 or more, user-protected rows are hidden.
 */
class CategoryBrowseMapper(
    private val downstream: FlowCollector<Pair<Long, List<Any>>>,
    private val minCount: Int,
    private val category: CategoryEntity,
    private val kind: Int,
) : FlowCollector<List<*>> {
    /** A page of browse rows mapped and handed on, under the name the given resume frame (StalkerCategorySyncContinuation) calls. */
    suspend fun map(value: List<*>?) {
        if (value != null) emit(value)
    }

    override suspend fun emit(value: List<*>) {
        when (kind) {
            0 -> {
                // The cast is unchecked, so a wrong row type only fails inside the mapping lambda,
                // not here.
                @Suppress("UNCHECKED_CAST")
                val rows = value as List<MovieBrowseEntity>
                // With minCount below 3, protected rows pass through unchanged.
                val filtered = if (minCount >= 3) rows.filterNot { it.isUserProtected } else rows
                downstream.emit(Pair(category.categoryId, filtered.map { it.toMovieFromBrowse() }))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val rows = value as List<SeriesBrowseEntity>
                // Series rows follow the same threshold rule as movie rows.
                val filtered = if (minCount >= 3) rows.filterNot { it.isUserProtected } else rows
                downstream.emit(Pair(category.categoryId, filtered.map { it.toSeriesFromBrowse() }))
            }
        }
    }
}
