package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.compose.composeIn
import app.ui.theme.AppColors
import com.bririro.app.ui.screens.search.SearchViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series
import kotlinx.coroutines.launch

/**
 * Search: the query, the tabs (all, live, movies, series), the earlier searches of the tab, and the
 * channels, movies and series found by name. A channel goes to [onPlayChannel], a movie to
 * [onOpenMovie], a series to [onOpenSeries]; [currentRoute] is the route it is shown under.
 */
@Composable
fun SearchScreen(
    currentRoute: String,
    onPlayChannel: (Channel) -> Unit,
    onOpenMovie: (Movie) -> Unit,
    onOpenSeries: (Series) -> Unit,
    onNavigate: (String) -> Unit,
    initialQuery: String?,
    viewModel: SearchViewModel = hiltViewModel(),
) {
    val query by viewModel.queryState.collectAsStateWithLifecycle()
    val queryState = viewModel.queryState.collectAsStateWithLifecycle()
    val tabState = viewModel.filterState.collectAsStateWithLifecycle()
    val resultsState = viewModel.combinedResults.collectAsStateWithLifecycle()
    val results by resultsState
    LaunchedEffect(initialQuery) { if (!initialQuery.isNullOrBlank()) viewModel.setQuery(initialQuery) }
    // The PIN dialog's states (a locked result becomes the pending item and the dialog's target).
    val pendingChannel = remember { mutableStateOf<Any?>(null) }
    val pendingMovie = remember { mutableStateOf<Any?>(null) }
    val pendingSeries = remember { mutableStateOf<Any?>(null) }
    val showPinDialog = remember { mutableStateOf(false) }
    val pinValue = remember { mutableStateOf("") }
    val pinError = remember { mutableStateOf<String?>(null) }
    val pinTargetId = remember { mutableStateOf<Any?>(null) }
    val pinTargetType = remember { mutableStateOf<Any?>(null) }
    val pinTargetCategoryId = remember { mutableStateOf<Any?>(null) }
    val focusRequester = remember { androidx.compose.ui.focus.FocusRequester() }
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.Ink).padding(horizontal = 32.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Live TV, Search and Clear history: the given SearchScreenComposable (SearchBar).
        val history by viewModel.suggestions.collectAsStateWithLifecycle()
        val state by resultsState
        SearchScreenComposable(
            query, query.isBlank() && history.isNotEmpty(), state.isLoading, state.hasActiveProvider,
            { onNavigate("live_tv") }, { viewModel.search() },
            { viewModel.viewModelScope.launch { SearchHistoryRefresher(viewModel)() } }, {}, 0,
        ).invoke(androidx.compose.runtime.currentComposer, 0)
        if (showPinDialog.value) SearchPinRow(viewModel, pinValue, pinError, showPinDialog, pinTargetId, pinTargetType, tabState, resultsState, onPlayChannel, onOpenMovie, onOpenSeries)
        // The query, the tabs and what was found: the given SearchContentLambda (the body SearchContentBody, the list
        // as the given SearchResultsContent2 lays it out).
        val body = SearchContentLambda(
            focusRequester, viewModel, query, results.channels, results.movies, results.series, pendingChannel, showPinDialog, pinValue,
            pinError, pinTargetId, pinTargetType, pinTargetCategoryId, pendingMovie, pendingSeries, queryState, tabState, queryState,
            resultsState, queryState, queryState, onPlayChannel, onOpenMovie, onOpenSeries,
        )
        body.invoke(androidx.compose.foundation.layout.PaddingValues(0.dp), androidx.compose.runtime.currentComposer, 0)
    }
}

/** The search's header (SearchResultsContent2's first item): the query field, the tabs and the earlier searches. */
@Composable
internal fun SearchHeaderContent(viewModel: SearchViewModel, focusRequester: androidx.compose.ui.focus.FocusRequester, query: String) {
    val focusManager = LocalFocusManager.current
    val filter by viewModel.filterState.collectAsStateWithLifecycle()
    val history by viewModel.suggestions.collectAsStateWithLifecycle()
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Box(
            modifier = Modifier.fillMaxWidth().height(52.dp)
                .background(AppColors.Graphite, RoundedCornerShape(10.dp))
                .border(1.dp, AppColors.Slate, RoundedCornerShape(10.dp))
                .padding(horizontal = 14.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            BasicTextField(
                value = query,
                onValueChange = viewModel::setQuery,
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                textStyle = MaterialTheme.typography.bodyLarge.copy(color = AppColors.TextSecondary),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                // The keyboard's Search runs the given SearchSubmitCoroutine: the trimmed query searched, the keyboard's focus left.
                keyboardActions = KeyboardActions(onSearch = { viewModel.viewModelScope.launch { SearchSubmitCoroutine(query, viewModel, focusManager, null).invoke(this, null) } }),
                singleLine = true,
                cursorBrush = SolidColor(AppColors.amber),
            )
            if (query.isEmpty()) Text("Search channels, movies and series", color = AppColors.Mist)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The tabs, one chip each (the given SearchTypeItem): a chip chooses what the search covers.
            val tabs = ChannelFilter.entries
            val tabChip = androidx.compose.runtime.remember(filter, query) { SearchTypeItem(tabs, filter, { tab: ChannelFilter -> viewModel.setFilter(tab) }, query) }
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.weight(1f, fill = false)) {
                items(tabs.size) { index -> tabChip.invoke(this, index, androidx.compose.runtime.currentComposer, 0) }
            }
        }
        if (query.isBlank() && history.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The earlier searches, one chip each (the given SearchQueryItem): a chip puts its query back in the field.
                val earlier = history.take(8)
                val chip = androidx.compose.runtime.remember(earlier, query) { SearchQueryItem(earlier, query, { text: String -> viewModel.setQuery(text) }, query) }
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(earlier.size) { index -> chip.invoke(this, index, androidx.compose.runtime.currentComposer, 0) }
                }
            }
        }
    }
}

/**
 * The PIN asked for a locked result: the field, Unlock (the given PinSubmitHandler: a wrong PIN shows its error, the
 * right one opens the pending item by id) and Cancel.
 */
@Composable
private fun SearchPinRow(
    viewModel: SearchViewModel, pinValue: MutableState<String>, pinError: MutableState<String?>, showPinDialog: MutableState<Boolean>,
    pinTargetId: MutableState<Any?>, pinTargetType: MutableState<Any?>, tabState: androidx.compose.runtime.State<ChannelFilter>,
    resultsState: androidx.compose.runtime.State<SearchUiState>, onPlayChannel: (Channel) -> Unit, onOpenMovie: (Movie) -> Unit,
    onOpenSeries: (Series) -> Unit,
) {
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val context = androidx.compose.ui.platform.LocalContext.current
    val state = resultsState.value
    val submit = PinSubmitHandler(
        scope, viewModel, context, pinValue, mutableStateOf(tabState.value), mutableStateOf(state.parentalControlLevel),
        mutableStateOf(state.unlockedCategoryIds), mutableStateOf(null), showPinDialog, pinError, pinTargetId, pinTargetType,
        { id -> state.channels.firstOrNull { it.id == id }?.let(onPlayChannel) },
        { id -> state.movies.firstOrNull { it.id == id }?.let(onOpenMovie) },
        { id -> state.series.firstOrNull { it.id == id }?.let(onOpenSeries) },
    )
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("Enter the PIN", color = AppColors.Snow)
        BasicTextField(
            value = pinValue.value,
            onValueChange = { pinValue.value = it },
            singleLine = true,
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = AppColors.TextSecondary),
            modifier = Modifier.background(AppColors.Graphite).padding(8.dp).size(width = 120.dp, height = 24.dp),
        )
        Button(onClick = { submit(pinValue.value) }) { Text("Unlock") }
        Button(onClick = { showPinDialog.value = false; pinTargetId.value = null; pinTargetType.value = null }) { Text("Cancel") }
        pinError.value?.let { Text(it, color = AppColors.Coral) }
    }
}

/**
 * One row of found items: each shows its [label]; a locked one ([isLocked]) is marked and, chosen, goes to
 * [onSelect] with `true` (the PIN is asked first), else with `false`; a long click opens its options ([onOptions]).
 */
@Composable
private fun SearchResultRow(
    items: List<*>,
    label: (Any?) -> String,
    isLocked: (Any?) -> Any?,
    onSelect: (Any?, Any?) -> Any?,
    onOptions: (Any?) -> Any?,
) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(items) { item ->
            val locked = isLocked(item) == true
            Surface(onClick = { onSelect(item, locked) }, onLongClick = { onOptions(item) }) {
                Text(if (locked) "🔒 ${label(item)}" else label(item), modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
            }
        }
    }
}

/** What the search shows when nothing is found: [title] over a hint ([subtitle]) (the compiled restart lambda ScreenLambda, kind 1). */
@Composable
fun SearchEmptyState(title: String, subtitle: String, modifier: Modifier = Modifier) {
    androidx.compose.foundation.layout.Column(modifier = modifier) {
        Text(title, style = androidx.tv.material3.MaterialTheme.typography.titleMedium)
        Text(subtitle, color = app.ui.theme.AppColors.textSecondary, style = androidx.tv.material3.MaterialTheme.typography.bodySmall)
    }
}

/** A search filter's button: [text], marked while [selected]; OK runs [onClick] (FantasyButtonContent, kind 2). */
@Composable
fun SearchBar(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    Surface(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(if (selected) "\u2713 $text" else text, modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
    }
}

/**
 * The search screen's bar (the given SearchScreenComposable restarts it): Live TV ([onLiveTv]), Search ([onSearch]: the
 * query, [query], searched) and, while [showHistory] (the field is empty and earlier searches are kept), Clear
 * history ([onClearHistory]). [isLoading] and [hasActiveProvider] (the search state's other two flags) and
 * [fourthAction] are taken, not read: no file tells what the bar does with them.
 */
@Composable
fun SearchBar(
    query: String,
    showHistory: Boolean,
    isLoading: Boolean,
    hasActiveProvider: Boolean,
    onLiveTv: () -> Unit,
    onSearch: () -> Unit,
    onClearHistory: () -> Unit,
    fourthAction: () -> Unit,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(onClick = onLiveTv) { Text("Live TV") }
        Button(onClick = onSearch) { Text("Search") }
        if (showHistory) Button(onClick = onClearHistory) { Text("Clear history") }
    }
}

/** The movies found, as a row ([SearchResultRow]). */
@Composable
fun ListActionRowAlt(items: List<*>, isLocked: (Any?) -> Any?, onSelect: (Any?, Any?) -> Any?, onOptions: (Any?) -> Any?) =
    SearchResultRow(items, { (it as Movie).name }, isLocked, onSelect, onOptions)

/** The series found, as a row ([SearchResultRow]). */
@Composable
fun ListActionRow(items: List<*>, isLocked: (Any?) -> Any?, onSelect: (Any?, Any?) -> Any?, onOptions: (Any?) -> Any?) =
    SearchResultRow(items, { (it as Series).name }, isLocked, onSelect, onOptions)

/** The channels found, as a row ([SearchResultRow]): a favourite ([favoriteIds]) is starred, one of [markedIds] dotted. */
@Composable
fun SearchChannelRow(items: List<*>, favoriteIds: Set<*>, markedIds: Set<*>, isLocked: (Any?) -> Any?, onSelect: (Any?, Any?) -> Any?, onOptions: (Any?) -> Any?) =
    SearchResultRow(items, { item ->
        val channel = item as Channel
        (if (channel.id in favoriteIds) "★ " else "") + (if (channel.id in markedIds) "● " else "") + channel.name
    }, isLocked, onSelect, onOptions)

/** The movies row of the grouped results. */
fun SearchSectionList(items: List<*>, isLocked: (Any?) -> Any?, onSelect: (Any?, Any?) -> Any?, onOptions: (Any?) -> Any?, composer: Composer) =
    composeIn(composer) { ListActionRowAlt(items, isLocked, onSelect, onOptions) }

/** The series row of the grouped results. */
fun SearchResultsList(items: List<*>, isLocked: (Any?) -> Any?, onSelect: (Any?, Any?) -> Any?, onOptions: (Any?) -> Any?, composer: Composer) =
    composeIn(composer) { ListActionRow(items, isLocked, onSelect, onOptions) }

/** The channels row of the grouped results. */
fun SearchFilterList(items: List<*>, favoriteIds: Set<*>, markedIds: Set<*>, isLocked: (Any?) -> Any?, onSelect: (Any?, Any?) -> Any?, onOptions: (Any?) -> Any?, composer: Composer) =
    composeIn(composer) { SearchChannelRow(items, favoriteIds, markedIds, isLocked, onSelect, onOptions) }

/** Sets one of the search screen's remembered flags (a dialog shown, a field focused). */
fun setFlag(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}

/** The search results as ScreenLambda2 (kind 4) restarts them: [SearchChannelRow]'s rows, options none unless given. */
@Composable
fun resultsList(
    items: List<*>,
    favoriteIds: Set<*>,
    markedIds: Set<*>,
    isLocked: (Any?) -> Any?,
    onSelect: (Any?, Any?) -> Any?,
    onOptions: (Any?) -> Any? = {},
) {
    SearchChannelRow(items, favoriteIds, markedIds, isLocked, onSelect, onOptions)
}

/**
 * A button with an icon and a label (the player's DispatchAction, kind 1): OK runs [onClick] while [enabled]; it takes
 * [focusRequester] when given, and shows [selected] marked.
 */
@Composable
fun IconLabelButton(
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    focusRequester: androidx.compose.ui.focus.FocusRequester? = null,
    selected: Boolean = false,
) {
    androidx.tv.material3.Button(
        onClick = onClick,
        enabled = enabled,
        modifier = if (focusRequester != null) modifier.focusRequester(focusRequester) else modifier,
    ) {
        androidx.tv.material3.Icon(icon, contentDescription = null)
        androidx.tv.material3.Text(if (selected) "✓ $label" else label, modifier = Modifier.padding(start = 8.dp))
    }
}

/** An item's content drawn in the scope it is handed (the player's ChannelActionInvoker, kind 1). */
@Composable
fun wrappedContent(content: @Composable Any?.() -> Unit, scope: Any?): Any {
    scope.content()
    return Unit
}

/**
 * One search chip (the given SearchQueryItem's): [label], marked while [selected]; OK runs [onClick]. [modifier]
 * carries the chip's semantics.
 */
fun SearchFilterChip(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier, composer: Composer) =
    composeIn(composer) {
        Surface(onClick = onClick, modifier = modifier) {
            Text(label, fontWeight = if (selected) androidx.compose.ui.text.font.FontWeight.Bold else null, modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
        }
    }

/** The search field as its list's item (app/pin/ScreenContentLambda, branch 4): the query goes to [viewModel]. */
@Composable
fun searchScreenContent(viewModel: SearchViewModel, focusRequester: androidx.compose.ui.focus.FocusRequester, query: String, searched: androidx.compose.runtime.State<*>, channels: androidx.compose.runtime.State<*>, movies: androidx.compose.runtime.State<*>, series: androidx.compose.runtime.State<*>, scope: androidx.compose.foundation.lazy.LazyItemScope): Any =
    app.ui.compose.SearchFieldItem(viewModel::setQuery, focusRequester, query, searched, channels, movies, series)

/** A search row's icon and label (app/ui/player/ToolbarSectionAction's other kinds): [icon] beside [label]. */
@Composable
fun searchRowContent(icon: androidx.compose.ui.graphics.ImageBitmap, label: String, scope: androidx.compose.foundation.layout.RowScope): Any {
    androidx.compose.foundation.Image(icon, contentDescription = label, modifier = Modifier.size(24.dp))
    Text(label)
    return Unit
}

/** A movie found, as the compiled results list hands it (SearchContentRenderer, kind 0): [MovieResultItem]. */
fun renderMovie(
    onSelect: (Movie) -> Unit, uiState: androidx.compose.runtime.State<SearchUiState>, pending: MutableState<*>, showPinDialog: MutableState<*>,
    pinValue: MutableState<*>, pinError: MutableState<*>, pinTargetId: MutableState<*>, pinTargetType: MutableState<*>,
    pinTargetCategoryId: MutableState<*>, movie: Movie, composer: Composer, changed: Int,
): Any {
    composeIn(composer) { MovieResultItem(movie, uiState, onSelect, pending, showPinDialog, pinValue, pinError, pinTargetId, pinTargetType, pinTargetCategoryId) }
    return Unit
}

/** A series found (SearchContentRenderer, kind 1): [SeriesResultItem]. */
fun renderSeries(
    onSelect: (Series) -> Unit, uiState: androidx.compose.runtime.State<SearchUiState>, pending: MutableState<*>, showPinDialog: MutableState<*>,
    pinValue: MutableState<*>, pinError: MutableState<*>, pinTargetId: MutableState<*>, pinTargetType: MutableState<*>,
    pinTargetCategoryId: MutableState<*>, series: Series, composer: Composer, changed: Int,
): Any {
    composeIn(composer) { SeriesResultItem(series, uiState, onSelect, pending, showPinDialog, pinValue, pinError, pinTargetId, pinTargetType, pinTargetCategoryId) }
    return Unit
}

/** The movies section as a list item (SearchContentRenderer, kind 2): [MovieResultsSection]. */
@Suppress("UNUSED_PARAMETER")
fun renderChannelItem(
    uiState: androidx.compose.runtime.State<SearchUiState>, onSelect: (Movie) -> Unit, pending: MutableState<*>, showPinDialog: MutableState<*>,
    pinValue: MutableState<*>, pinError: MutableState<*>, pinTargetId: MutableState<*>, pinTargetType: MutableState<*>,
    pinTargetCategoryId: MutableState<*>, scope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int,
): Any {
    composeIn(composer) { MovieResultsSection(uiState, onSelect, pending, showPinDialog, pinValue, pinError, pinTargetId, pinTargetType, pinTargetCategoryId) }
    return Unit
}

/** The series section as a list item (SearchContentRenderer, its last kind): [SeriesResultsSection]. */
@Suppress("UNUSED_PARAMETER")
fun renderSectionHeader(
    uiState: androidx.compose.runtime.State<SearchUiState>, onSelect: (Series) -> Unit, pending: MutableState<*>, showPinDialog: MutableState<*>,
    pinValue: MutableState<*>, pinError: MutableState<*>, pinTargetId: MutableState<*>, pinTargetType: MutableState<*>,
    pinTargetCategoryId: MutableState<*>, scope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int,
): Any {
    composeIn(composer) { SeriesResultsSection(uiState, onSelect, pending, showPinDialog, pinValue, pinError, pinTargetId, pinTargetType, pinTargetCategoryId) }
    return Unit
}

/** A channel found (ChannelActionLambda, kind 0): [ChannelResultItem]. */
fun ChannelAction(
    onSelect: (Channel) -> Unit, uiState: androidx.compose.runtime.State<SearchUiState>, focusState: androidx.compose.runtime.State<*>,
    previewState: androidx.compose.runtime.State<*>, pending: MutableState<*>, showPinDialog: MutableState<*>, pinValue: MutableState<*>,
    pinError: MutableState<*>, pinTargetId: MutableState<*>, pinTargetType: MutableState<*>, pinTargetCategoryId: MutableState<*>,
    channel: Channel, composer: Composer, changed: Int,
): Any {
    composeIn(composer) {
        ChannelResultItem(channel, uiState, onSelect, focusState, previewState, pending, showPinDialog, pinValue, pinError, pinTargetId, pinTargetType, pinTargetCategoryId)
    }
    return Unit
}

/** The channels section as a list item (ChannelActionLambda, kind 1): [ChannelResultsSection]. */
@Suppress("UNUSED_PARAMETER")
fun ChannelActionItem(
    uiState: androidx.compose.runtime.State<SearchUiState>, onSelect: (Channel) -> Unit, focusState: androidx.compose.runtime.State<*>,
    previewState: androidx.compose.runtime.State<*>, pending: MutableState<*>, showPinDialog: MutableState<*>, pinValue: MutableState<*>,
    pinError: MutableState<*>, pinTargetId: MutableState<*>, pinTargetType: MutableState<*>, pinTargetCategoryId: MutableState<*>,
    scope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int,
): Any {
    composeIn(composer) {
        ChannelResultsSection(uiState, onSelect, focusState, previewState, pending, showPinDialog, pinValue, pinError, pinTargetId, pinTargetType, pinTargetCategoryId)
    }
    return Unit
}

/**
 * The search's body in its scaffold's [padding] (SearchContentLambda): the given [SearchResultsContent2] list, its
 * values in the order the compiled lambda captures them (states, lists, callbacks and the nine PIN states each in
 * SearchResultsContent2's own order).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SearchContentBody(
    queryState: androidx.compose.runtime.State<*>, selectedTab: androidx.compose.runtime.State<*>, headerState: androidx.compose.runtime.State<*>,
    uiState: androidx.compose.runtime.State<*>, viewModel: SearchViewModel, query: String, channelFocusState: androidx.compose.runtime.State<*>,
    channelPreviewState: androidx.compose.runtime.State<*>, onChannelClick: (Channel) -> Unit, onMovieClick: (Movie) -> Unit,
    onSeriesClick: (Series) -> Unit, channels: List<Channel>, movies: List<Movie>, series: List<Series>,
    focusRequester: androidx.compose.ui.focus.FocusRequester, pendingChannel: MutableState<*>, showPinDialog: MutableState<*>,
    pinValue: MutableState<*>, pinError: MutableState<*>, pinTargetId: MutableState<*>, pinTargetType: MutableState<*>,
    pinTargetCategoryId: MutableState<*>, pendingMovie: MutableState<*>, pendingSeries: MutableState<*>,
    padding: androidx.compose.foundation.layout.PaddingValues, composer: Composer, changed: Int,
): Any {
    val content = SearchResultsContent2(
        channels, movies, series, viewModel, focusRequester, query, queryState,
        selectedTab as androidx.compose.runtime.State<ChannelFilter>, headerState, uiState as androidx.compose.runtime.State<SearchUiState>,
        onChannelClick, channelFocusState, channelPreviewState, pendingChannel, showPinDialog, pinValue, pinError, pinTargetId,
        pinTargetType, pinTargetCategoryId, onMovieClick, pendingMovie, onSeriesClick, pendingSeries,
    )
    composeIn(composer) { LazyColumn(contentPadding = padding, verticalArrangement = Arrangement.spacedBy(6.dp), modifier = Modifier.fillMaxSize()) { content(this) } }
    return Unit
}

/** A search section's heading in its box (the compiled ScreenRouter, kind 5): [title] over [subtitle]. */
@Composable
fun SearchSectionHeader(title: String, subtitle: String, scope: androidx.compose.foundation.layout.BoxScope): Any {
    SearchEmptyState(title, subtitle)
    return Unit
}

/**
 * A search's results under the name its compiled restart lambda (SearchResultsLambda) calls: [label] over the field with
 * [query] (focused through [focusRequester]), Search ([onSubmit]) and Cancel ([onCancel]), then the results of
 * [selectedFilter]'s tab, each passed to [onResult] when chosen. [searchState], [onRetry] and [onClear] are taken as the
 * lambda hands them: no name or string tells what the state's values or the two actions' arguments are, so they are
 * not read.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SearchResults(
    query: String,
    selectedFilter: ChannelFilter,
    results: List<*>,
    searchState: Int,
    onResult: (Any?) -> Unit,
    onCancel: () -> Unit,
    onRetry: (Any?) -> Unit,
    onClear: (Any?) -> Unit,
    onSubmit: () -> Unit,
    focusRequester: androidx.compose.ui.focus.FocusRequester,
    label: String,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(label, color = AppColors.TextSecondary)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(query, color = AppColors.TextSecondary, modifier = Modifier.focusRequester(focusRequester))
            Button(onClick = onSubmit) { Text("Search") }
            Button(onClick = onCancel) { Text("Cancel") }
        }
        results.forEach { item ->
            val name = when (item) {
                is Channel -> item.name
                is Movie -> item.name
                is Series -> item.name
                else -> item.toString()
            }
            SearchBar(name, selected = false, onClick = { onResult(item) })
        }
    }
}

// settingsC: the search's section headers as list items under the names app/ui/sync/DispatchFunction3 calls
// (kinds 5-7): Live, Movies and Series (the given sections' titles) with how many were found.
@Composable
fun searchSectionAItem(state: androidx.compose.runtime.State<SearchUiState>, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
    Text("Live (${state.value.channels.size})", color = AppColors.Snow, style = MaterialTheme.typography.titleMedium)
    return Unit
}

@Composable
fun searchSectionBItem(state: androidx.compose.runtime.State<SearchUiState>, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
    Text("Movies (${state.value.movies.size})", color = AppColors.Snow, style = MaterialTheme.typography.titleMedium)
    return Unit
}

@Composable
fun searchSectionCItem(state: androidx.compose.runtime.State<SearchUiState>, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
    Text("Series (${state.value.series.size})", color = AppColors.Snow, style = MaterialTheme.typography.titleMedium)
    return Unit
}

/** A section's title of the search's results (app/ui/sync/DispatchFunction2, arity 3): as the given sections draw theirs. */
@Composable
fun SectionHeader(text: String) {
    Text(text, color = AppColors.Snow, style = MaterialTheme.typography.titleMedium)
}
