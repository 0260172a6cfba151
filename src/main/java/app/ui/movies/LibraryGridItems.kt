package app.ui.movies

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import app.ui.compose.AppMessageState
import app.ui.series.SeriesGridItemContent
import app.ui.series.SeriesLoadingItems
import app.ui.series.SeriesUiState
import com.bririro.app.R
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series

// The library grid's cells as MoviesGridContentBuilder lays them out: a loading cell, an empty cell and one card a
// movie or series, each through the given grid pieces (SeriesLoadingItems, MovieCardItem2, SeriesGridItemContent).

/** The movie grid's loading cell (the grid spinner). */
@Composable
internal fun LazyGridItemScope.MoviesLoadingItem() = SeriesLoadingItems.sizedSpinnerLambda(this)

/** The movie grid's cell when no movie is there. */
@Composable
internal fun LazyGridItemScope.MoviesEmptyItem() = AppMessageState(title = stringResource(R.string.movies_empty_title))

/** The series grid's loading cell. */
@Composable
internal fun LazyGridItemScope.SeriesLoadingItem() = SeriesLoadingItems.sizedSpinnerLambda(this)

/** The series grid's cell when no series is there. */
@Composable
internal fun LazyGridItemScope.SeriesEmptyItem() = SeriesLoadingItems.messageLambda(this)

/** The card of [movie] among [movies] (MovieCardItem2, with the builder's untyped callbacks and states). */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyGridItemScope.MovieGridItem(
    movie: Movie, movies: List<Movie>, isFavorite: Function1<*, *>, uiState: MoviesUiState, selectedMovieId: Long?,
    focusRequester: FocusRequester, onClick: Function1<*, *>, onFocus: Function1<*, *>, onLongClick: Function1<*, *>,
    focusedMovie: MutableState<*>, focusSuppressed: MutableState<*>,
) {
    val item = MovieCardItem2(
        movies, isFavorite as (Movie) -> Boolean, uiState, selectedMovieId, focusRequester, onClick as (Movie) -> Unit,
        onFocus as (Movie?) -> Unit, onLongClick as (Movie) -> Unit, focusedMovie as MutableState<Movie?>,
        focusSuppressed as MutableState<Boolean>,
    )
    with(item) { invoke(movies.indexOf(movie)) }
}

/** The card of [entry] among [series] (SeriesGridItemContent, with the builder's untyped callbacks and states). */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyGridItemScope.SeriesGridItem(
    entry: Series, series: List<Series>, isFavorite: Function1<*, *>, uiState: SeriesUiState, selectedSeriesId: Long?,
    focusRequester: FocusRequester, onClick: Function1<*, *>, onLongClick: Function1<*, *>, onFocus: Function1<*, *>,
    focusedSeries: MutableState<*>, loading: MutableState<*>,
) {
    SeriesGridItemContent(
        series, isFavorite as (Series) -> Boolean, uiState, selectedSeriesId, focusRequester, onClick as (Series) -> Unit,
        onLongClick as (Series) -> Unit, onFocus as (Series) -> Unit, focusedSeries as State<Series?>, loading as State<Boolean>,
    ).invoke(this, series.indexOf(entry))
}
