package app.ui.series

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.ui.movies.contentGroup
import com.bririro.domain.model.Series

// The pieces the given app.ui.movies.LibraryGridContent lays the series grid out with.

/** Kinds 0-3: a cell as wide as the grid's line (header, filter bar, search field, loading); kind 4: a series' key (its id). */
class SeriesMappingFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? = when (kind) {
        4 -> (param as Series).id
        else -> GridItemSpan((param as LazyGridItemSpanScope).maxLineSpan)
    }
}

/** Selector 18 over [items]: an item's content type by its index (all of one type). */
fun SeriesItemKeyMapper(selector: Int, items: List<*>): (Int) -> Any? = { index -> items[index]; null }

/** The given cell class itself (its constructor, apart from the loosely typed factory below). */
private typealias SeriesGridCell = SeriesGridItemContent

/** The series grid's cell at an index: the given [SeriesGridItemContent] over the library grid's loosely typed values. */
@Suppress("UNCHECKED_CAST")
fun SeriesGridItemContent(
    items: List<*>, isSelected: Function1<*, *>, state: SeriesUiState, selectedId: Long?, focusRequester: FocusRequester,
    onClick: Function1<*, *>, onLongClick: Function1<*, *>, onFocus: Function1<*, *>, selected: MutableState<*>, loading: MutableState<*>,
): (LazyGridItemScope, Int, Composer, Int) -> Unit {
    val cell = SeriesGridCell(
        items as List<Series>, { series -> (isSelected as (Any?) -> Any?).invoke(series) == true }, state, selectedId, focusRequester,
        onClick as (Series) -> Unit, onLongClick as (Series) -> Unit, onFocus as (Series) -> Unit,
        selected as MutableState<Series?>, loading as MutableState<Boolean>,
    )
    return { scope, index, composer, _ -> contentGroup(composer) { cell.invoke(scope, index) } }
}
