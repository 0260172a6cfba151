/*
 * Handles a PIN entry on the search screen. Invoking an instance checks the entered text with
 * verifyPin and, if it matches, either applies a pending category change or opens the selected
 * items. All screen state it touches lives in caller-owned MutableState objects, so these writes
 * drive recomposition. The companion builds a separate suspend lambda for the variant that opens
 * an item by id.
 */
package app.search

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.bririro.app.R
import com.bririro.app.ui.screens.search.SearchViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series
import kotlinx.coroutines.launch

class SearchSelectionReset(
    val viewModel: SearchViewModel,
    val query: String,
    val context: Context,
    val categoryMode: MutableState<Boolean>,
    val categoryId: MutableState<Long?>,
    val contentTypeFilter: MutableState<ContentType?>,
    val adultFilter: MutableState<Boolean>,
    val resultsReady: MutableState<Boolean>,
    val errorMessage: MutableState<String?>,
    val selectedChannel: MutableState<Channel?>,
    val selectedMovie: MutableState<Movie?>,
    val selectedSeries: MutableState<Series?>,
    val onChannelSelected: (Channel) -> Unit,
    val onMovieSelected: (Movie) -> Unit,
    val onSeriesSelected: (Series) -> Unit,
) {
    suspend operator fun invoke() {
        // A failed check only sets the error text. Selection and category state stay as they are,
        // so the entry can be retried.
        if (!viewModel.preferences.verifyPin(query)) {
            errorMessage.value = context.getString(R.string.search_incorrect_pin)
            return
        }
        // In category mode the PIN confirms a category change rather than opening an item.
        if (categoryMode.value) {
            val catId = categoryId.value
            val contentType = contentTypeFilter.value
            // The update runs only when category id, content type and selected channel id are all
            // non-null. In every case the category state is reset afterwards.
            if (catId != null && contentType != null) {
                val adult = adultFilter.value
                val providerId = viewModel.selectedChannelIdState.value
                if (providerId != null) {
                    // Launched in viewModelScope and not awaited, so the resets below do not wait
                    // for the update to finish.
                    viewModel.viewModelScope.launch {
                        SearchCategoryUpdate(viewModel, providerId, catId, contentType, adult)()
                    }
                }
            }
            resultsReady.value = false
            errorMessage.value = null
            categoryMode.value = false
            categoryId.value = null
            contentTypeFilter.value = null
        } else {
            val currentChannel = selectedChannel.value
            if (currentChannel != null) {
                // Each selected item that has a category gets checkParentalAccess for that
                // category before it is opened.
                currentChannel.categoryId?.let { viewModel.checkParentalAccess(it) }
            }
            val currentMovie = selectedMovie.value
            if (currentMovie != null) {
                currentMovie.categoryId?.let { viewModel.checkParentalAccess(it) }
            }
            val currentSeries = selectedSeries.value
            if (currentSeries != null) {
                currentSeries.categoryId?.let { viewModel.checkParentalAccess(it) }
            }
            resultsReady.value = false
            errorMessage.value = null
            // The selections are reread after the access checks, and each non-null one goes to its
            // own callback, so several callbacks fire if several items are set.
            val channelToSelect = selectedChannel.value
            if (channelToSelect != null) {
                onChannelSelected(channelToSelect)
            }
            val movieToSelect = selectedMovie.value
            if (movieToSelect != null) {
                onMovieSelected(movieToSelect)
            }
            val seriesToSelect = selectedSeries.value
            if (seriesToSelect != null) {
                onSeriesSelected(seriesToSelect)
            }
            // Clearing all three leaves no selection for the next PIN entry.
            selectedChannel.value = null
            selectedMovie.value = null
            selectedSeries.value = null
        }
    }

    companion object {
        /**
         * The search's PIN submit as the given PinSubmitHandler runs it, for the item the PIN dialog was opened for
         * ([pendingItemId] of [pendingContentType], set by the results' openOrAskPin): a wrong [pin] shows the error and
         * keeps the dialog; the right one closes it, clears the field ([query]) and the error, and opens the item
         * (a channel, movie or series by id). The tab, level, unlocked ids and provider states it is handed are not read.
         */
        @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
        operator fun invoke(
            viewModel: SearchViewModel, pin: String, context: Context, query: MutableState<String>, tab: MutableState<*>,
            level: MutableState<Int>, unlockedCategoryIds: MutableState<Set<Long>>, provider: MutableState<*>,
            showPinDialog: MutableState<*>, pinError: MutableState<*>, pendingItemId: MutableState<*>,
            pendingContentType: MutableState<*>, onChannelSelected: (Long) -> Unit, onMovieSelected: (Long) -> Unit,
            onSeriesSelected: (Long) -> Unit,
        ): suspend () -> Unit = submit@{
            if (!viewModel.preferences.verifyPin(pin)) {
                (pinError as MutableState<Any?>).value = context.getString(R.string.search_incorrect_pin)
                return@submit
            }
            (showPinDialog as MutableState<Any?>).value = false
            (pinError as MutableState<Any?>).value = null
            query.value = ""
            // The as? casts turn a missing or wrongly typed pending value into null, so nothing
            // opens.
            val id = pendingItemId.value as? Long
            val type = pendingContentType.value as? ContentType
            (pendingItemId as MutableState<Any?>).value = null
            (pendingContentType as MutableState<Any?>).value = null
            // An id whose type is null or anything else opens nothing. The pending state was
            // already cleared, so a repeat submit also opens nothing.
            if (id != null) when (type) {
                ContentType.LIVE -> onChannelSelected(id)
                ContentType.MOVIE -> onMovieSelected(id)
                ContentType.SERIES -> onSeriesSelected(id)
                else -> Unit
            }
        }
    }
}
