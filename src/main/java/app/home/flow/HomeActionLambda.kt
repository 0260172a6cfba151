/*
 * Runs one of several home, search, sports, multiview, background-work or animation actions as a
 * no-argument function. The kind field picks the branch, and each branch reads the four untyped
 * slots in its own way. Each branch casts the slots to the types it expects, so the kind and the
 * slot contents must agree or invoke throws ClassCastException. Most branches return Unit; kind 10
 * returns null.
 */
package app.home.flow

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.generationalId
import androidx.work.impl.utils.WorkForegroundUpdater
import kotlinx.coroutines.launch

import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import com.bririro.app.ui.screens.search.SearchViewModel
import com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel
import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Series
import com.bririro.domain.model.sports.SportsGame

import java.util.UUID

import app.multiview.DynamicMultiViewState
import app.search.RecentItemSaver
import app.sports.ui.GameDetailState
import sync.SyncSection

/**
 * Slot meaning depends on kind: for example kind 3 holds the view model in callback, the channel
 * in primary, a visibility flag in secondary and the UI state in state.
 */
@Suppress("UNCHECKED_CAST")
class HomeActionLambda(val callback: Any?, val primary: Any?, val secondary: Any?, val state: Any?, val kind: Int) : () -> Any? {
    /**
     * Builds the genre-filter action (kind 1), with the view model in secondary and the filter
     * text in state.
     */
    constructor(primary: HomeUiState, viewModel: HomeViewModel, callback: (Any?) -> Any?, state: MutableState<String>) : this(callback, primary, viewModel, state, 1)
    /**
     * Builds the category-pick action (kind 2); the category goes into state and the view model
     * into secondary.
     */
    constructor(viewModel: HomeViewModel, callback: (Any?) -> Any?, category: Category, primary: (Any?) -> Any?) : this(callback, primary, viewModel, category, 2)
    /**
     * General form for kinds that take functions or other values; callback is only widened to
     * Any?, not wrapped.
     */
    constructor(callback: (Any?) -> Any?, state: Any?, primary: (Any?) -> Any?, secondary: (Any?) -> Any?, kind: Int) : this(callback as Any?, primary, secondary, state, kind)

    override fun invoke(): Any? {
        when (kind) {
            // Calls callback with false first, then the other three slots with null, each of which
            // must be a one-argument function.
            0 -> {
                (callback as (Any?) -> Any?)(false)
                (primary as (Any?) -> Any?)(null)
                (secondary as (Any?) -> Any?)(null)
                (state as (Any?) -> Any?)(null)
                return Unit
            }
            1 -> {
                val filterState = state as State<String>
                // The trimmed text is used only for the genre match, and filter below keeps the
                // raw text. So " Drama " matches a genre "drama" but is sent untrimmed to
                // FilterUpdateLambda.
                val value = filterState.value.trim()
                val genres = (primary as HomeUiState).genres
                val matches = genres.any { it.equals(value, ignoreCase = true) }
                val filter = filterState.value
                val viewModel = secondary as HomeViewModel
                // The filter update is launched whether or not the text matches, and also when it
                // is blank.
                viewModel.viewModelScope.launch(block = FilterUpdateLambda(null, viewModel, filter))
                // A non-empty filter that names no known genre closes the picker
                if (!value.isBlank() && !matches) {
                    (callback as (Any?) -> Any?)(false)
                }
                return Unit
            }
            // Overlays close before the category is handed to callback, and primary then receives
            // true.
            2 -> {
                (secondary as HomeViewModel).closeOverlays()
                (callback as (Any?) -> Any?)(state as Category)
                (primary as (Any?) -> Any?)(true)
                return Unit
            }
            3 -> {
                val viewModel = callback as HomeViewModel
                viewModel.pendingPreview.set(null)
                (secondary as MutableState<Boolean>).value = false
                val value = (state as State<HomeUiState>).value.activeChannelId
                val channel = primary as Channel
                val id = channel.id
                // Playback starts only when another channel, or none, is active. With active id 7
                // and channel id 7 nothing restarts, though the pending preview and the flag are
                // still cleared.
                if (value == null || value != id) {
                    viewModel.playChannel(channel, true)
                }
                return Unit
            }
            4 -> {
                val movie = state as Movie
                // callback acts as a predicate on the movie: true sends the movie to primary,
                // false to secondary.
                val target = if ((callback as (Any?) -> Any?)(movie) as Boolean) primary else secondary
                (target as (Any?) -> Any?)(movie)
                return Unit
            }
            // Back handling undoes one layer per call: it leaves focus first, then clears the
            // selected tile, then restores the enlarged tile, and only then calls primary.
            5 -> {
                val multiViewState = secondary as State<DynamicMultiViewState>
                val focusedIndex = multiViewState.value.focusedIndex
                val viewModel = callback as DynamicMultiViewViewModel
                if (focusedIndex != null) {
                    viewModel.exitFocus()
                } else {
                    val selectedTile = state as MutableState<Int?>
                    if (selectedTile.value != null) {
                        selectedTile.value = null
                    } else if (multiViewState.value.enlargedIndex != null) {
                        viewModel.restoreTile(multiViewState.value.enlargedIndex!!)
                    } else {
                        val empty = multiViewState.value.tiles.isEmpty()
                        val onBack = primary as () -> Any?
                        if (!empty) {
                            onBack()
                        } else {
                            onBack()
                        }
                    }
                }
                return Unit
            }
            6 -> {
                val itemId = primary as Long
                val viewModel = callback as SearchViewModel
                val contentType = secondary as ContentType
                val providerId = viewModel.providerId.value
                // Without a provider id the recent item is not saved, but the flag in state is
                // still set to false.
                if (providerId != null) {
                    viewModel.viewModelScope.launch { RecentItemSaver(viewModel, providerId, contentType, itemId)() }
                }
                (state as MutableState<Boolean>).value = false
                return Unit
            }
            7 -> {
                val series = state as Series
                // Same choice as kind 4, but the chosen function receives the series id rather
                // than the series.
                val target = if ((callback as (Any?) -> Any?)(series) as Boolean) primary else secondary
                (target as (Any?) -> Any?)(series.id)
                return Unit
            }
            8 -> {
                val provider = state as Provider
                (callback as (Any?) -> Any?)(provider.id)
                // Every provider gets TV, movies and EPG, and only XTREAM_CODES adds series. So an
                // XTREAM_CODES provider syncs four sections and any other type syncs three.
                val sections = buildSet {
                    add(SyncSection.TV)
                    add(SyncSection.MOVIES)
                    add(SyncSection.EPG)
                    if (provider.type == ProviderType.XTREAM_CODES) {
                        add(SyncSection.SERIES)
                    }
                }
                (primary as (Any?) -> Any?)(sections)
                (secondary as (Any?) -> Any?)(true)
                return Unit
            }
            9 -> {
                val detail = callback as GameDetailState
                val selectedGame = secondary as MutableState<SportsGame?>
                val game = detail.game
                selectedGame.value = game
                val viewModel = primary as SportsViewModel
                // The detail is read before resetSelection runs, so the channel and message come
                // from the detail as it was before the reset.
                val current = viewModel.selectedDetail.value
                // The first match's channel wins, then the fallback channel. The notice is null
                // only when one of them is found; otherwise it is the detail's match message or
                // the built-in text.
                val channel = current?.matches?.firstOrNull()?.channel ?: current?.fallbackChannel
                val notice = if (channel != null) {
                    null
                } else {
                    current?.matchMessage ?: "No channel matched this game \u2014 showing what's playing."
                }
                val name = channel?.name ?: "<no match>"
                Log.i("SportsPop", "popOutFantasy: track=${game.shortName} tune=$name notice=${notice ?: "-"}")
                // The selection is reset before the game is selected, then the popped-out flag and
                // the notice are set; the preview starts only when a channel was found.
                viewModel.resetSelection()
                viewModel.selectGame(game)
                viewModel.isPoppedOut.value = true
                viewModel.notice.set(notice)
                if (channel != null) {
                    (state as SportsLivePreviewViewModel).preview(channel)
                }
                return Unit
            }
            10 -> {
                // Moves the running work to the foreground and posts its notification
                val updater = callback as WorkForegroundUpdater
                val workSpecId = (primary as UUID).toString()
                val foregroundInfo = secondary as ForegroundInfo
                val context = state as Context
                // A missing or finished work spec means the worker has already completed, so the
                // call fails before any foreground start or notification.
                val spec = updater.mWorkSpecDao.getWorkSpec(workSpecId)
                if (spec == null || spec.state.isFinished) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                // The processor is told first; the intent then gives SystemForegroundService the
                // notification, its service type, and the spec's id and generation.
                updater.mForegroundProcessor.startForeground(workSpecId, foregroundInfo)
                val generationalId = spec.generationalId()
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.action = "ACTION_NOTIFY"
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType)
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
                intent.putExtra("KEY_GENERATION", generationalId.generation)
                context.startService(intent)
                return null
            }
            else -> {
                val target = primary as androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<Any?, *>
                val initialValue = callback
                val targetValue = secondary
                // The values and spec are pushed only when the initial or target value differs
                // from what the animation state already holds, so repeated calls with the same
                // pair do nothing.
                if (initialValue != target.initialValue || targetValue != target.targetValue) {
                    // R8 had inlined updateValues here (its refreshChildNeeded write goes through this$0)
                    target.updateValues(initialValue, targetValue, state as androidx.compose.animation.core.AnimationSpec<Any?>)
                }
                return Unit
            }
        }
    }
}
