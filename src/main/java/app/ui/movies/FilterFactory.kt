package app.ui.movies

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.fantasy.ui.MovieCard
import app.ui.theme.AppColors
import com.bririro.domain.model.Movie

/** The movies screen's rows, as its lazy list's items compose them (each item lambda calls one). */
object FilterFactory {
    /** The movies shelf titled [title]: its header ([onHeader] with the title) and a card per movie ([MovieShelfCards]). */
    @Composable
    private fun MovieShelf(title: String, items: List<*>, onOpen: (Any) -> Unit, onPlay: (Any) -> Unit, onResume: (Any) -> Unit, onHeader: (Any) -> Unit, spacing: Float = 12f) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { onHeader(title) }) { Text(title, style = MaterialTheme.typography.titleMedium) }
            MovieShelfCards(items, onOpen, onPlay, onResume, spacing)
        }
    }

    /** A row of movie cards: a click opens the movie; a long click resumes it when it was started, else plays it. */
    @Composable
    private fun MovieShelfCards(items: List<*>, onOpen: (Any) -> Unit, onPlay: (Any) -> Unit, onResume: (Any) -> Unit, spacing: Float) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
            items(items.filterIsInstance<Movie>()) { movie ->
                MovieCard(movie = movie, onClick = { onOpen(movie) }, onLongClick = { if (movie.watchProgress > 0L) onResume(movie) else onPlay(movie) })
            }
        }
    }

    /** The fresh movies' row. */
    @JvmStatic
    @Composable
    fun primaryRowItems(items: List<*>, onOpen: (Any) -> Unit, onPlay: (Any) -> Unit, onResume: (Any) -> Unit, onHeader: (Any) -> Unit, scope: LazyItemScope): Any {
        MovieShelf("Fresh", items, onOpen, onPlay, onResume, onHeader)
        return Unit
    }

    /** The recently added movies' row. */
    @JvmStatic
    @Composable
    fun secondaryRowItems(items: List<*>, onOpen: (Any) -> Unit, onPlay: (Any) -> Unit, onResume: (Any) -> Unit, onHeader: (Any) -> Unit, scope: LazyItemScope): Any {
        MovieShelf("Recently added", items, onOpen, onPlay, onResume, onHeader)
        return Unit
    }

    /** The top rated movies' row. */
    @JvmStatic
    @Composable
    fun extraRowItems(items: List<*>, onOpen: (Any) -> Unit, onPlay: (Any) -> Unit, onResume: (Any) -> Unit, onHeader: (Any) -> Unit, scope: LazyItemScope): Any {
        MovieShelf("Top rated", items, onOpen, onPlay, onResume, onHeader)
        return Unit
    }

    /** The favourite movies' row ([spacing] between the cards) with See all ([onSeeAll]); none while movies are picked. */
    @JvmStatic
    @Composable
    fun cardItems(items: List<*>, onSeeAll: (Any) -> Unit, state: MovieCardConfig, onOpen: (Any) -> Unit, spacing: Float, onPlay: (Any) -> Unit, onResume: (Any) -> Unit, onHeader: (Any) -> Unit, scope: LazyItemScope): Any {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            FavoritesHeader(onHeader, if (state.selectionMode) null else onSeeAll)
            MovieShelfCards(items, onOpen, onPlay, onResume, spacing)
        }
        return Unit
    }

    /** A favourites row's header: its title ([onHeader]) and See all ([onSeeAll], when offered), each with "Favorites". */
    @Composable
    internal fun FavoritesHeader(onHeader: (Any) -> Unit, onSeeAll: ((Any) -> Unit)?) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { onHeader("Favorites") }) { Text("Favorites", style = MaterialTheme.typography.titleMedium) }
            if (onSeeAll != null) Button(onClick = { onSeeAll("Favorites") }) { Text("See all", color = AppColors.TextSecondary) }
        }
    }

    /** A row of movie cards, each going to [onClick]. */
    @JvmStatic
    @Composable
    fun simpleItems(items: List<*>, onClick: (Any) -> Unit, scope: LazyItemScope): Any {
        MovieShelfCards(items, onClick, onClick, onClick, 12f)
        return Unit
    }

    /** The list's end while more can be loaded: once shown (for the [count] items of [items]) it asks for more ([onEnd]). */
    @JvmStatic
    @Composable
    fun countedItems(items: List<*>, count: Int, onEnd: () -> Unit, scope: LazyItemScope): Any {
        LaunchedEffect(items.size, count) { onEnd() }
        return Unit
    }

    /** The movie library's search field ([LibrarySearchField]). */
    @JvmStatic
    @Composable
    fun searchRowContent(query: String, onQueryChange: (String) -> Unit, focusRequester: FocusRequester, scope: LazyGridItemScope): Any {
        LibrarySearchField(query, onQueryChange, focusRequester, "Search movies")
        return Unit
    }

    /** The library grid's loading item (its whole width while the page loads): "Loading…" with [padding] above and below. */
    @JvmStatic
    @Composable
    fun scaledRowContent(padding: Float, scope: LazyGridItemScope): Any {
        Box(Modifier.fillMaxWidth().padding(vertical = padding.dp), contentAlignment = Alignment.Center) {
            Text("Loading…", color = AppColors.TextSecondary)
        }
        return Unit
    }

    /** A library's search field: [query] as typed ([onQueryChange]), [placeholder] while empty; [focusRequester] focuses it. */
    @Composable
    internal fun LibrarySearchField(query: String, onQueryChange: (String) -> Unit, focusRequester: FocusRequester, placeholder: String) {
        Box(
            modifier = Modifier.fillMaxWidth().height(48.dp).background(AppColors.Graphite, RoundedCornerShape(10.dp)).padding(horizontal = 14.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                textStyle = MaterialTheme.typography.bodyLarge.copy(color = AppColors.Snow),
                singleLine = true,
                cursorBrush = SolidColor(AppColors.Snow),
            )
            if (query.isEmpty()) Text(placeholder, color = AppColors.TextSecondary)
        }
    }

    /**
     * A library grid's filter row (SettingsFilterLambda, kind 1): each filter as a button (the current [filterType]
     * marked; a click picks it through [onFilterSelected]) and the sort order ([sortBy]), which opens the sort
     * choice ([onSortClick]).
     */
    @JvmStatic
    @Composable
    fun createFilter(
        filterType: com.bririro.domain.model.LibraryFilterType, sortBy: com.bririro.domain.model.LibrarySortBy,
        onFilterSelected: (com.bririro.domain.model.LibraryFilterType) -> Unit, query: androidx.compose.runtime.MutableState<*>,
        searchVisible: androidx.compose.runtime.MutableState<*>, config: MovieCardConfig, onSortClick: () -> Unit,
        sortVisible: androidx.compose.runtime.MutableState<*>, scope: LazyGridItemScope,
    ): Any {
        LibraryFilterRow(filterType, sortBy, onFilterSelected, onSortClick)
        return Unit
    }

    /** The filters as buttons, the current one marked, then the sort order's button. */
    @Composable
    internal fun LibraryFilterRow(
        filterType: com.bririro.domain.model.LibraryFilterType, sortBy: com.bririro.domain.model.LibrarySortBy,
        onFilterSelected: (com.bririro.domain.model.LibraryFilterType) -> Unit, onSortClick: () -> Unit,
    ) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(com.bririro.domain.model.LibraryFilterType.entries) { type ->
                Button(onClick = { onFilterSelected(type) }) { Text(if (type == filterType) "\u2713 ${type.name}" else type.name) }
            }
            item { Button(onClick = onSortClick) { Text(sortBy.name) } }
        }
    }

    /** The movies screen's header (app/pin/ScreenContentLambda, branch 3): the query goes to [viewModel] and [onQuery]. */
    @JvmStatic
    @Composable
    fun moviesFilterContent(viewModel: com.bririro.app.ui.screens.movies.MoviesViewModel, onQuery: (String) -> Unit, focusRequester: androidx.compose.ui.focus.FocusRequester, items: androidx.compose.runtime.State<*>, query: androidx.compose.runtime.MutableState<Any?>, filterOpen: androidx.compose.runtime.MutableState<Any?>, sortOpen: androidx.compose.runtime.MutableState<Any?>, scope: androidx.compose.foundation.layout.ColumnScope): Any =
        app.ui.compose.LibraryHeaderContent({ viewModel.setSearchQuery(it); onQuery(it) }, focusRequester, (items.value as? Collection<*>)?.size, query, filterOpen, sortOpen, scope)

    /** app/ui/compose/ScreenLambda3, kind 2: [movie]'s card (open on click, play on a long press), focused by [focusRequester]. */
    @JvmStatic
    @Composable
    fun movieItem(movie: Movie, onOpen: (Movie) -> Any?, onPlay: (Movie) -> Any?, onFocus: (Movie) -> Any?, focusRequester: androidx.compose.ui.focus.FocusRequester, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        MovieCard(
            movie,
            onClick = { onOpen(movie) },
            modifier = Modifier.focusRequester(focusRequester).onFocusChanged { if (it.isFocused) onFocus(movie) },
            onLongClick = { onPlay(movie) },
        )
        return Unit
    }

    /** The movies screen's body, as the given ContentLoader (kind 0) composes it ([MoviesScreenBody]). */
    @JvmStatic
    @Composable
    fun movieFilterContent(
        title: String, onOpenMovie: (Movie) -> Unit, viewModel: com.bririro.app.ui.screens.movies.MoviesViewModel,
        onNavigate: (String) -> Unit, focusRequester: FocusRequester, uiState: androidx.compose.runtime.State<MoviesUiState>,
        focusedMovie: androidx.compose.runtime.MutableState<Movie?>, focusSuppressed: androidx.compose.runtime.MutableState<Boolean>,
        openedMovie: androidx.compose.runtime.MutableState<Movie?>,
    ): Any {
        MoviesScreenBody(title, onOpenMovie, viewModel, onNavigate, focusRequester, uiState, focusedMovie, focusSuppressed, openedMovie)
        return Unit
    }
}
