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
import com.bririro.domain.model.LibrarySortBy
import com.bririro.domain.model.LibraryFilterType
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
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

    /** The movies screen's body, as the given ContentLoader (kind 0) composes it: the title over the given library page ([libraryPageContent]). */
    @JvmStatic
    @Composable
    fun movieFilterContent(
        title: String, onOpenMovie: (Movie) -> Unit, viewModel: com.bririro.app.ui.screens.movies.MoviesViewModel,
        onNavigate: (String) -> Unit, focusRequester: FocusRequester, uiState: androidx.compose.runtime.State<MoviesUiState>,
        focusedMovie: androidx.compose.runtime.MutableState<Movie?>, focusSuppressed: androidx.compose.runtime.MutableState<Boolean>,
        openedMovie: androidx.compose.runtime.MutableState<Movie?>,
    ): Any {
        // The screen's title over the given library page (LibraryPageAction's), the grid states handed down to its pieces.
        androidx.compose.runtime.CompositionLocalProvider(LocalLibraryScreenStates provides LibraryScreenStates(focusedMovie, focusSuppressed, openedMovie)) {
            LibraryScreenFrame(title) {
                val state = uiState.value
                libraryPageContent(
                    state, state.filterType, viewModel::setLibraryFilter, state.sortBy, viewModel::setLibrarySort, state.searchQuery, viewModel::setSearchQuery,
                    { movie -> viewModel.selectMovie(movie); openedMovie.value = movie; onOpenMovie(movie) }, { movie -> focusedMovie.value = movie },
                    { movie -> viewModel.selectMovie(movie); openedMovie.value = movie; onOpenMovie(movie) },
                    viewModel::selectCategory, { _ -> }, { _ -> },
                    { if (viewModel.uiState.value.canLoadMore) viewModel.visibleItemCount.value += 6 }, viewModel::refresh, viewModel::refresh,
                    { onNavigate("search") }, { viewModel.reset() },
                    focusRequester, currentComposer, 0, 0,
                )
            }
        }
        return Unit
    }

    // ── The movies library page's pieces in compiled form (LibraryPages.kt): the given LibraryPageAction (kind 0),
    // StateRenderer (kinds 0-2) and LibraryFilterAction (kind 0) recompose or compose them ──

    /**
     * The movies library page: the header ([renderSearch]), the categories ([renderCategories]) and the grid
     * ([renderMovies]), each handed every value and action; [LibraryPageAction] (kind 0) recomposes it.
     * Positions: the state; the filter and its choice; the sort and its choice; the search query and its change; a
     * movie clicked, focused, long-pressed; a category clicked, long-pressed, focused; more to load, retry, refresh,
     * Search, dismiss; the grid's focus requester.
     */
    @JvmStatic
    fun libraryPageContent(
        state: MovieCardConfig, filterType: LibraryFilterType, onFilterTypeChange: (LibraryFilterType) -> Unit,
        sortBy: LibrarySortBy, onSortByChange: (LibrarySortBy) -> Unit, query: String, onQueryChange: (String) -> Unit,
        onItemClick: (Movie) -> Unit, onItemFocus: (Movie?) -> Unit, onItemLongClick: (Movie) -> Unit,
        onCategoryClick: (String?) -> Unit, onCategoryLongClick: (String?) -> Unit, onCategoryFocus: (String?) -> Unit,
        onLoadMore: () -> Unit, onRetry: () -> Unit, onRefresh: () -> Unit, onSearch: () -> Unit, onDismiss: () -> Unit,
        navigator: FocusRequester, composer: Composer, changed: Int, changed1: Int,
    ) = restartGroup(
        composer, 0x4d4c5031,
        LibraryPageAction(state, filterType, onFilterTypeChange, sortBy, onSortByChange, query, onQueryChange, onItemClick, onItemFocus,
            onItemLongClick, onCategoryClick, onCategoryLongClick, onCategoryFocus, onLoadMore, onRetry, onRefresh, onSearch, onDismiss,
            navigator, changed or 1, changed1, 0),
    ) {
        // The pieces' two further actions: every category (All), and the grid's focus.
        val showAll = { onCategoryClick(null) }
        val focusGrid = { navigator.requestFocus(); Unit }
        LibraryPage(
            state.isLoading,
            header = {
                renderSearch(state, filterType, onFilterTypeChange, sortBy, onSortByChange, query, onQueryChange, onItemClick, onItemFocus,
                    onItemLongClick, onCategoryClick, onCategoryLongClick, onCategoryFocus, onLoadMore, onRetry, onRefresh, onSearch, onDismiss,
                    showAll, focusGrid, navigator, currentComposer, 0, 0, 0)
            },
            categories = {
                renderCategories(state, filterType, onFilterTypeChange, sortBy, onSortByChange, query, onQueryChange, onItemClick, onItemFocus,
                    onItemLongClick, onCategoryClick, onCategoryLongClick, onCategoryFocus, onLoadMore, onRetry, onRefresh, onSearch, onDismiss,
                    showAll, focusGrid, navigator, currentComposer, 0, 0, 0)
            },
            grid = {
                renderMovies(state, filterType, onFilterTypeChange, sortBy, onSortByChange, query, onQueryChange, onItemClick, onItemFocus,
                    onItemLongClick, onCategoryClick, onCategoryLongClick, onCategoryFocus, onLoadMore, onRetry, onRefresh, onSearch, onDismiss,
                    showAll, focusGrid, navigator, currentComposer, 0, 0, 0)
            },
        )
    }

    /** The movies grid ([MoviesGridContentBuilder], mode 0): a click opens, a focus or long press goes to its action; [StateRenderer] kind 0 recomposes it. */
    @JvmStatic
    fun renderMovies(
        state: MovieCardConfig, filterType: LibraryFilterType, onFilterTypeChange: (LibraryFilterType) -> Unit,
        sortBy: LibrarySortBy, onSortByChange: (LibrarySortBy) -> Unit, query: String, onQueryChange: (String) -> Unit,
        onItemClick: (Movie) -> Unit, onItemFocus: (Movie?) -> Unit, onItemLongClick: (Movie) -> Unit,
        onCategoryClick: (String?) -> Unit, onCategoryLongClick: (String?) -> Unit, onCategoryFocus: (String?) -> Unit,
        onLoadMore: () -> Unit, onRetry: () -> Unit, onRefresh: () -> Unit, onSearch: () -> Unit, onDismiss: () -> Unit,
        onShowAll: () -> Unit, onFocusGrid: () -> Unit, navigator: FocusRequester, composer: Composer, changed: Int, changed1: Int, changed2: Int,
    ) = restartGroup(
        composer, 0x4d524d30,
        StateRenderer(state, filterType, onFilterTypeChange, sortBy, onSortByChange, query, onQueryChange, onItemClick, onItemFocus,
            onItemLongClick, onCategoryClick, onCategoryLongClick, onCategoryFocus, onLoadMore, onRetry, onRefresh, onSearch, onDismiss,
            onShowAll, onFocusGrid, navigator, changed or 1, changed1, changed2, 0),
    ) {
        val states = currentLibraryScreenStates()
        androidx.compose.foundation.lazy.grid.LazyVerticalGrid(
            columns = androidx.compose.foundation.lazy.grid.GridCells.Adaptive(160.dp), modifier = Modifier.fillMaxWidth(),
        ) {
            MoviesGridContentBuilder(
                state, state.movies, { movie: Movie -> movie.isFavorite }, null, navigator,
                onItemClick, onItemFocus, onItemLongClick, states.focused, states.focusSuppressed, 0,
            ).invoke(this)
        }
    }

    /** The movie categories' column (All, then each category); [StateRenderer] kind 1 recomposes it. */
    @JvmStatic
    fun renderCategories(
        state: MovieCardConfig, filterType: LibraryFilterType, onFilterTypeChange: (LibraryFilterType) -> Unit,
        sortBy: LibrarySortBy, onSortByChange: (LibrarySortBy) -> Unit, query: String, onQueryChange: (String) -> Unit,
        onItemClick: (Movie) -> Unit, onItemFocus: (Movie?) -> Unit, onItemLongClick: (Movie) -> Unit,
        onCategoryClick: (String?) -> Unit, onCategoryLongClick: (String?) -> Unit, onCategoryFocus: (String?) -> Unit,
        onLoadMore: () -> Unit, onRetry: () -> Unit, onRefresh: () -> Unit, onSearch: () -> Unit, onDismiss: () -> Unit,
        onShowAll: () -> Unit, onFocusGrid: () -> Unit, navigator: FocusRequester, composer: Composer, changed: Int, changed1: Int, changed2: Int,
    ) = restartGroup(
        composer, 0x4d524331,
        StateRenderer(state, filterType, onFilterTypeChange, sortBy, onSortByChange, query, onQueryChange, onItemClick, onItemFocus,
            onItemLongClick, onCategoryClick, onCategoryLongClick, onCategoryFocus, onLoadMore, onRetry, onRefresh, onSearch, onDismiss,
            onShowAll, onFocusGrid, navigator, changed or 1, changed1, changed2, 1),
    ) {
        LibraryCategoryColumn(state.categories.map { it.name }, state.selectedCategoryName, onCategoryClick, onShowAll)
    }

    /** The movies page's header: its filter row through the given [LibraryFilterAction] (kind 0); [StateRenderer] kind 2 recomposes it. */
    @JvmStatic
    fun renderSearch(
        state: MovieCardConfig, filterType: LibraryFilterType, onFilterTypeChange: (LibraryFilterType) -> Unit,
        sortBy: LibrarySortBy, onSortByChange: (LibrarySortBy) -> Unit, query: String, onQueryChange: (String) -> Unit,
        onItemClick: (Movie) -> Unit, onItemFocus: (Movie?) -> Unit, onItemLongClick: (Movie) -> Unit,
        onCategoryClick: (String?) -> Unit, onCategoryLongClick: (String?) -> Unit, onCategoryFocus: (String?) -> Unit,
        onLoadMore: () -> Unit, onRetry: () -> Unit, onRefresh: () -> Unit, onSearch: () -> Unit, onDismiss: () -> Unit,
        onShowAll: () -> Unit, onFocusGrid: () -> Unit, navigator: FocusRequester, composer: Composer, changed: Int, changed1: Int, changed2: Int,
    ) = restartGroup(
        composer, 0x4d525332,
        StateRenderer(state, filterType, onFilterTypeChange, sortBy, onSortByChange, query, onQueryChange, onItemClick, onItemFocus,
            onItemLongClick, onCategoryClick, onCategoryLongClick, onCategoryFocus, onLoadMore, onRetry, onRefresh, onSearch, onDismiss,
            onShowAll, onFocusGrid, navigator, changed or 1, changed1, changed2, 2),
    ) {
        val states = currentLibraryScreenStates()
        LibraryFilterAction(
            filterType, sortBy, query, libraryLabel(filterType), libraryLabel(sortBy), "Search movies", state, state.categories.map { it.name },
            state.selectedCategoryName, onFilterTypeChange, navigator, onSearch, onShowAll, onSortByChange, states.focused,
            state.selectedCategory?.id, onQueryChange, onCategoryClick, onItemClick, states.focusSuppressed, states.opened, 0,
        ).invoke(currentComposer, 0)
    }

    /**
     * The library header's filter row (the given [LibraryFilterAction], kind 0, composes it): the filter ([filterLabel];
     * a click steps it through [onFilterTypeChange]), the sort ([sortLabel], [onSortByChange]) and Search ([onSearch]).
     * The other values are the page's: the query and its change, the search's placeholder, the state, the category names
     * and the selected one (its name and id), the grid's focus requester, All, a category or a movie chosen, the grid states.
     */
    @JvmStatic
    fun libraryFilterContent(
        filterType: LibraryFilterType, sortBy: LibrarySortBy, query: String, filterLabel: String, sortLabel: String, placeholder: String,
        state: MovieCardConfig, categoryNames: List<*>, selectedCategoryName: String?, onFilterTypeChange: (LibraryFilterType) -> Unit,
        navigator: FocusRequester, onSearch: () -> Unit, onShowAll: () -> Unit, onSortByChange: (LibrarySortBy) -> Unit,
        focused: MutableState<*>, selectedCategoryId: Long?, onQueryChange: (String) -> Unit, onCategoryClick: (String?) -> Unit,
        onItemClick: (Movie) -> Unit, focusSuppressed: MutableState<*>, opened: MutableState<*>, composer: Composer, changed: Int,
    ): Any = contentGroup(composer) {
        LibraryHeaderRow(filterType, sortBy, filterLabel, sortLabel, onFilterTypeChange, onSortByChange, onSearch)
    }

    /**
     * A column of movie shelves (the given ScreenContentBuilder, kind 0, composes it as a lazy item): Favorites (its
     * header: [onFavorites]), a row of [items], then Fresh, Recently added and Top rated, each with its header button
     * ([onFresh], [onRecent], [onTop]: its whole list); a card clicked goes to [onSelect]. [counts] and [focused] are the
     * screen's (the categories' counts, the focused movie).
     */
    @JvmStatic
    fun buildMovieContent(
        state: MovieCardConfig, onFavorites: () -> Unit, favorites: List<*>, items: List<*>, onSelect: (Any) -> Unit,
        fresh: List<*>, onFresh: () -> Unit, recent: List<*>, onRecent: () -> Unit, top: List<*>, onTop: () -> Unit, counts: Map<*, *>, focused: MutableState<*>, scope: LazyItemScope, composer: Composer, changed: Int,
    ): Any = contentGroup(composer) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            listOf(Triple("Favorites", favorites, onFavorites)).filter { it.second.isNotEmpty() }.forEach { (title, shelf, onHeader) ->
                FavoritesHeader({ onHeader() }, null)
                MovieShelfCards(shelf, onSelect, onSelect, onSelect, 12f)
            }
            MovieShelfCards(items, onSelect, onSelect, onSelect, 12f)
            listOf(Triple("Fresh", fresh, onFresh), Triple("Recently added", recent, onRecent), Triple("Top rated", top, onTop))
                .filter { it.second.isNotEmpty() }
                .forEach { (title, shelf, onHeader) ->
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button(onClick = onHeader) { Text(title, style = MaterialTheme.typography.titleMedium) }
                        MovieShelfCards(shelf, onSelect, onSelect, onSelect, 12f)
                    }
                }
        }
    }
}
