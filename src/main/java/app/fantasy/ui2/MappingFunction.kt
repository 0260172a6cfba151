package app.fantasy.ui2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.bririro.domain.model.Movie

/**
 * Small mapping lambdas chosen by [kind] (written by moviesA for app.ui.movies.LibraryGridContent, its only built
 * caller): 18-20 a cell as wide as the grid's line (the filter bar, the search field, the loading cell), 21 a movie's
 * key (its id).
 */
class MappingFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? = when (kind) {
        18, 19, 20 -> GridItemSpan((param as LazyGridItemSpanScope).maxLineSpan)
        21 -> (param as Movie).id
        else -> throw IllegalArgumentException("MappingFunction kind $kind")
    }
}
