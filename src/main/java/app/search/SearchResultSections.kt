package app.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.bririro.app.ui.screens.search.SearchViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series

/*
 * The search results' pieces as the given SearchResultsContent2 lays them out: the header (query and tabs), nothing
 * found or the count, a section per kind of content (the All tab) or a single kind's items under its title. An item
 * that parental control locks (isItemLocked) asks for the PIN first: it becomes the pending item and the PIN dialog's
 * target (id, content type, category), the PIN field and its error are cleared and the dialog is shown.
 */

private fun tabLabel(tab: ChannelFilter) = tab.name.lowercase().replaceFirstChar { it.uppercase() }

/** The query field (typed into [viewModel], focused by [focusRequester]) and the tabs, [selectedTab] marked. */
@Composable
internal fun SearchHeader(
    viewModel: SearchViewModel, focusRequester: FocusRequester, query: String, queryState: State<*>,
    selectedTab: State<ChannelFilter>, headerState: State<*>, uiState: State<SearchUiState>,
) {
    SearchHeaderContent(viewModel, focusRequester, query)
}

/** The search for [queryState]'s text found nothing. */
@Composable
internal fun SearchNoResults(queryState: State<*>) {
    Text("Nothing found for “${queryState.value ?: ""}”", color = AppColors.TextSecondary)
}

/** How many items the search found. */
@Composable
internal fun SearchResultCount(uiState: State<SearchUiState>) {
    val state = uiState.value
    val count = state.channels.size + state.movies.size + state.series.size
    Text(if (count == 1) "1 result" else "$count results", color = AppColors.TextSecondary)
}

/** The single kind of content [selectedTab] lists. */
@Composable
internal fun SearchTabTitle(selectedTab: State<ChannelFilter>) {
    Text(tabLabel(selectedTab.value), color = AppColors.Snow, style = MaterialTheme.typography.titleMedium)
}

@Suppress("UNCHECKED_CAST")
private fun openOrAskPin(
    locked: Boolean, item: Any, id: Long, type: ContentType, categoryId: Long?, pending: MutableState<*>,
    showPinDialog: MutableState<*>, pinValue: MutableState<*>, pinError: MutableState<*>, pinTargetId: MutableState<*>,
    pinTargetType: MutableState<*>, pinTargetCategoryId: MutableState<*>, open: () -> Unit,
) {
    if (!locked) return open()
    (pending as MutableState<Any?>).value = item
    (pinTargetId as MutableState<Any?>).value = id
    (pinTargetType as MutableState<Any?>).value = type
    (pinTargetCategoryId as MutableState<Any?>).value = categoryId
    (pinValue as MutableState<Any?>).value = ""
    (pinError as MutableState<Any?>).value = null
    (showPinDialog as MutableState<Any?>).value = true
}

/** One channel found: chosen, it goes to [onChannelClick], or asks for the PIN while locked. */
@Composable
internal fun ChannelResultItem(
    channel: Channel, uiState: State<SearchUiState>, onChannelClick: (Channel) -> Unit, channelFocusState: State<*>,
    channelPreviewState: State<*>, pendingChannel: MutableState<*>, showPinDialog: MutableState<*>, pinValue: MutableState<*>,
    pinError: MutableState<*>, pinTargetId: MutableState<*>, pinTargetType: MutableState<*>, pinTargetCategoryId: MutableState<*>,
) {
    val locked = isItemLocked(uiState, channel.categoryId, channel.isAdult, channel.isUserProtected)
    Button(onClick = {
        openOrAskPin(locked, channel, channel.id, ContentType.LIVE, channel.categoryId, pendingChannel, showPinDialog, pinValue, pinError,
            pinTargetId, pinTargetType, pinTargetCategoryId) { onChannelClick(channel) }
    }, modifier = Modifier.fillMaxWidth()) {
        // A favourite of the active provider is starred (the search state's favoriteIds).
        Text((if (channel.id in uiState.value.favoriteIds) "★ " else "") + (if (locked) "🔒 ${channel.name}" else channel.name))
    }
}

/** One movie found: chosen, it goes to [onMovieClick], or asks for the PIN while locked. */
@Composable
internal fun MovieResultItem(
    movie: Movie, uiState: State<SearchUiState>, onMovieClick: (Movie) -> Unit, pendingMovie: MutableState<*>,
    showPinDialog: MutableState<*>, pinValue: MutableState<*>, pinError: MutableState<*>, pinTargetId: MutableState<*>,
    pinTargetType: MutableState<*>, pinTargetCategoryId: MutableState<*>,
) {
    val locked = isItemLocked(uiState, movie.categoryId, movie.isAdult, movie.isUserProtected)
    Button(onClick = {
        openOrAskPin(locked, movie, movie.id, ContentType.MOVIE, movie.categoryId, pendingMovie, showPinDialog, pinValue, pinError,
            pinTargetId, pinTargetType, pinTargetCategoryId) { onMovieClick(movie) }
    }, modifier = Modifier.fillMaxWidth()) { Text(if (locked) "🔒 ${movie.name}" else movie.name) }
}

/** One series found: chosen, it goes to [onSeriesClick], or asks for the PIN while locked. */
@Composable
internal fun SeriesResultItem(
    series: Series, uiState: State<SearchUiState>, onSeriesClick: (Series) -> Unit, pendingSeries: MutableState<*>,
    showPinDialog: MutableState<*>, pinValue: MutableState<*>, pinError: MutableState<*>, pinTargetId: MutableState<*>,
    pinTargetType: MutableState<*>, pinTargetCategoryId: MutableState<*>,
) {
    val locked = isItemLocked(uiState, series.categoryId, series.isAdult, series.isUserProtected)
    Button(onClick = {
        openOrAskPin(locked, series, series.id, ContentType.SERIES, series.categoryId, pendingSeries, showPinDialog, pinValue, pinError,
            pinTargetId, pinTargetType, pinTargetCategoryId) { onSeriesClick(series) }
    }, modifier = Modifier.fillMaxWidth()) { Text(if (locked) "🔒 ${series.name}" else series.name) }
}

/** The channels found (the All tab's section). */
@Composable
internal fun ChannelResultsSection(
    uiState: State<SearchUiState>, onChannelClick: (Channel) -> Unit, channelFocusState: State<*>, channelPreviewState: State<*>,
    pendingChannel: MutableState<*>, showPinDialog: MutableState<*>, pinValue: MutableState<*>, pinError: MutableState<*>,
    pinTargetId: MutableState<*>, pinTargetType: MutableState<*>, pinTargetCategoryId: MutableState<*>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Live", color = AppColors.Snow, style = MaterialTheme.typography.titleMedium)
        uiState.value.channels.forEach { channel ->
            ChannelResultItem(channel, uiState, onChannelClick, channelFocusState, channelPreviewState, pendingChannel,
                showPinDialog, pinValue, pinError, pinTargetId, pinTargetType, pinTargetCategoryId)
        }
    }
}

/** The movies found (the All tab's section). */
@Composable
internal fun MovieResultsSection(
    uiState: State<SearchUiState>, onMovieClick: (Movie) -> Unit, pendingMovie: MutableState<*>, showPinDialog: MutableState<*>,
    pinValue: MutableState<*>, pinError: MutableState<*>, pinTargetId: MutableState<*>, pinTargetType: MutableState<*>,
    pinTargetCategoryId: MutableState<*>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Movies", color = AppColors.Snow, style = MaterialTheme.typography.titleMedium)
        uiState.value.movies.forEach { movie ->
            MovieResultItem(movie, uiState, onMovieClick, pendingMovie, showPinDialog, pinValue, pinError, pinTargetId, pinTargetType, pinTargetCategoryId)
        }
    }
}

/** The series found (the All tab's section). */
@Composable
internal fun SeriesResultsSection(
    uiState: State<SearchUiState>, onSeriesClick: (Series) -> Unit, pendingSeries: MutableState<*>, showPinDialog: MutableState<*>,
    pinValue: MutableState<*>, pinError: MutableState<*>, pinTargetId: MutableState<*>, pinTargetType: MutableState<*>,
    pinTargetCategoryId: MutableState<*>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Series", color = AppColors.Snow, style = MaterialTheme.typography.titleMedium)
        uiState.value.series.forEach { item ->
            SeriesResultItem(item, uiState, onSeriesClick, pendingSeries, showPinDialog, pinValue, pinError, pinTargetId, pinTargetType, pinTargetCategoryId)
        }
    }
}
