/*
 * One callback class used in three ways, chosen by mode: as a LazyGridScope content block for the
 * movie grid (0) or the series grid (1), or as a handler for an entered PIN string (2). The first
 * constructor fills the fields with a grid's state, items and cell callbacks. The second reuses
 * the same untyped fields for the PIN dialog's scope, view model, attempt count, callbacks and
 * context, and fixes the mode at 2. invoke casts each field back to the type its branch expects,
 * so a field must be read only by the branch that matches the constructor that set it.
 */
package app.ui.movies

import android.content.Context
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import app.ui.series.SeriesUiState
import app.ui.settings.PinDialogState
import app.ui.settings.submitPin
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Mode 0 fills the movie grid, mode 1 the series grid, mode 2 submits an entered PIN.
internal class MoviesGridContentBuilder : (Any?) -> Unit {
    private val mode: Int
    /**
     * In the grid modes this holds the MoviesUiState or SeriesUiState; in mode 2 it holds the
     * CoroutineScope.
     */
    private val state: Any?
    private val items: Any?
    private val selected: Function1<*, *>
    /**
     * Holds the category id in the grid modes and the SettingsViewModel in mode 2.
     */
    private val categoryId: Any?
    private val focusRequester: Any?
    private val onFocus: Function1<*, *>
    private val onLongPress: Function1<*, *>
    private val onEnter: Function1<*, *>
    /**
     * In the grid modes this field and focusState hold MutableStates; in mode 2 they hold the done
     * callback and the Context.
     */
    private val loadingState: Any?
    private val focusState: Any?

    constructor(
        state: Any?,
        items: List<*>,
        selected: Function1<*, *>,
        categoryId: Long?,
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        onFocus: Function1<*, *>,
        onLongPress: Function1<*, *>,
        onEnter: Function1<*, *>,
        loadingState: MutableState<*>,
        focusState: MutableState<*>,
        mode: Int
    ) {
        // Any mode other than 0 or 1 passed here reaches the PIN branch of invoke.
        this.mode = mode
        this.state = state
        this.items = items
        this.selected = selected
        this.categoryId = categoryId
        this.focusRequester = focusRequester
        this.onFocus = onFocus
        this.onLongPress = onLongPress
        this.onEnter = onEnter
        this.loadingState = loadingState
        this.focusState = focusState
    }

    constructor(
        scope: CoroutineScope,
        pinDialog: PinDialogState,
        viewModel: SettingsViewModel,
        attempt: Int?,
        selected: Function1<*, *>,
        onFocus: Function1<*, *>,
        onLongPress: Function1<*, *>,
        onEnter: Function1<*, *>,
        onDone: Function1<*, *>,
        context: Context
    ) {
        // Mode 2 is fixed here, so invoke never sends an instance built this way to the grid
        // branches.
        this.mode = 2
        this.state = scope
        this.items = pinDialog
        this.categoryId = viewModel
        // The attempt count is kept in focusRequester; invoke casts it back to Int?.
        this.focusRequester = attempt
        this.selected = selected
        this.onFocus = onFocus
        this.onLongPress = onLongPress
        this.onEnter = onEnter
        this.loadingState = onDone
        this.focusState = context
    }

    /**
     * arg is a LazyGridScope in modes 0 and 1 and the entered PIN string otherwise.
     */
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val scope = arg as LazyGridScope
                val uiState = state as MoviesUiState
                // While loading, a single full-width loading cell replaces the whole grid, and the
                // item list is never read.
                if (uiState.isLoading) {
                    scope.item(span = { GridItemSpan(maxLineSpan) }) { MoviesLoadingItem() }
                } else {
                    val movies = items as List<Movie>
                    // An empty list yields one placeholder cell spanning maxLineSpan, so it fills
                    // the whole row whatever the column count.
                    if (movies.isEmpty()) {
                        scope.item(span = { GridItemSpan(maxLineSpan) }) { MoviesEmptyItem() }
                    } else {
                        // Cells are keyed by movie id so Compose keeps each cell's state when the
                        // list reorders; duplicate ids would make the lazy grid throw.
                        scope.items(movies, key = { it.id }) { movie ->
                            MovieGridItem(
                                movie,
                                movies,
                                selected,
                                uiState,
                                categoryId as Long?,
                                focusRequester as androidx.compose.ui.focus.FocusRequester,
                                onFocus,
                                onLongPress,
                                onEnter,
                                loadingState as MutableState<*>,
                                focusState as MutableState<*>
                            )
                        }
                    }
                }
            }
            1 -> {
                val scope = arg as LazyGridScope
                val uiState = state as SeriesUiState
                // The series grid follows the same order as the movie grid: loading cell, then
                // empty cell, then keyed items.
                if (uiState.isLoading) {
                    scope.item(span = { GridItemSpan(maxLineSpan) }) { SeriesLoadingItem() }
                } else {
                    val series = items as List<Series>
                    if (series.isEmpty()) {
                        scope.item(span = { GridItemSpan(maxLineSpan) }) { SeriesEmptyItem() }
                    } else {
                        scope.items(series, key = { it.id }) { entry ->
                            SeriesGridItem(
                                entry,
                                series,
                                selected,
                                uiState,
                                categoryId as Long?,
                                focusRequester as androidx.compose.ui.focus.FocusRequester,
                                onFocus,
                                onLongPress,
                                onEnter,
                                loadingState as MutableState<*>,
                                focusState as MutableState<*>
                            )
                        }
                    }
                }
            }
            else -> {
                val pin = arg as String
                (state as CoroutineScope).launch {
                    // This runs in a coroutine launched on the stored scope, so invoke returns
                    // without waiting for the PIN to be handled.
                    submitPin(
                        items as PinDialogState,
                        categoryId as SettingsViewModel,
                        pin,
                        focusRequester as Int?,
                        selected,
                        onFocus,
                        onLongPress,
                        onEnter,
                        loadingState as Function1<*, *>,
                        focusState as Context
                    )
                }
            }
        }
    }
}
