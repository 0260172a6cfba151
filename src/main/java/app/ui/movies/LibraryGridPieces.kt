package app.ui.movies

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.focus.FocusRequester
import app.ui.series.SeriesFilterFactory
import com.bririro.domain.model.Movie

// The pieces the given LibraryGridContent lays the library grid out with (its spans, keys and cells).

/** Kind 0: a cell as wide as the grid's line (the header). */
class MoviesLambdas(private val kind: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(scope.maxLineSpan)
}

/** The key of the item at an index: [mapper] applied to [items]' element there. */
class ListItemKey(private val mapper: Function1<*, *>, private val kind: Int, private val items: List<*>) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = (mapper as (Any?) -> Any?).invoke(items[index]) ?: index
}

/** The library grid's search field: kind 0 the movies' ([FilterFactory.searchRowContent]), else the series'. */
class DispatchLambda2(
    private val query: String, private val onQueryChange: (Any) -> Unit, private val focusRequester: FocusRequester, private val kind: Int,
) : (LazyGridItemScope, Composer, Int) -> Any {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int): Any = contentGroup(composer) {
        if (kind == 0) FilterFactory.searchRowContent(query, onQueryChange, focusRequester, scope)
        else SeriesFilterFactory.searchRowContent(query, onQueryChange, focusRequester, scope)
    }
}

/** The library grid's loading cell ("Loading…" with [padding] above and below): kind 0 the movies', else the series'. */
class LoadingGridContent(private val kind: Int, private val padding: Float) : (LazyGridItemScope, Composer, Int) -> Any {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int): Any = contentGroup(composer) {
        if (kind == 0) FilterFactory.scaledRowContent(padding, scope) else SeriesFilterFactory.scaledRowContent(padding, scope)
    }
}

/**
 * The library grid's movie cell at an index: the given [MovieCardItem2] over the same ten values (the movies, the
 * favourite test, the state, the remembered movie's id, its focus requester, a click, a focus, a long press, the
 * remembered movie and the focus-restoring flag).
 */
@Suppress("UNCHECKED_CAST")
class MovieGridItemContent(
    private val items: List<*>, private val isSelected: Function1<*, *>, private val state: MovieCardConfig, private val selectedId: Long?,
    private val focusRequester: FocusRequester, private val onClick: Function1<*, *>, private val onFocus: Function1<*, *>,
    private val onLongClick: Function1<*, *>, private val selected: MutableState<*>, private val focusSuppressed: MutableState<*>,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    private val cell = MovieCardItem2(
        items as List<Movie>, { movie -> (isSelected as (Any?) -> Any?).invoke(movie) == true }, state, selectedId, focusRequester,
        onClick as (Movie) -> Unit, onFocus as (Movie?) -> Unit, onLongClick as (Movie) -> Unit,
        selected as MutableState<Movie?>, focusSuppressed as MutableState<Boolean>,
    )

    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        contentGroup(composer) { with(cell) { scope.invoke(index) } }
    }
}

/** A grid item whose cell is a compiled composable lambda (the given grid pieces pass composableLambdaInstance's). */
@Suppress("UNCHECKED_CAST")
fun LazyGridScope.item(span: Any?, content: ComposableLambda) =
    item(span = span as (LazyGridItemSpanScope.() -> GridItemSpan)?, content = content as @Composable LazyGridItemScope.() -> Unit)

/** [count] grid items keyed by [key], their cells a compiled composable lambda of the index. */
@Suppress("UNCHECKED_CAST")
fun LazyGridScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key = key, contentType = contentType, itemContent = itemContent as @Composable LazyGridItemScope.(Int) -> Unit)
