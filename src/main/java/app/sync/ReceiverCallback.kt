/*
 * Routes a single-argument callback to one of many behaviours chosen by an integer kind, casting
 * the stored receiver and the argument to the types that kind needs. The kinds cover sync error
 * handling, playback-history filtering and keys, text field key input and Room invalidation
 * fan-out. They also cover guide, home, movie and multiview view model actions, text context menus
 * and player seeking. Nothing is shared between calls beyond the receiver fixed at construction,
 * and each kind must be paired with a receiver of the matching type.
 */
package app.sync

import com.bririro.app.R
import android.view.KeyEvent
import androidx.lifecycle.viewModelScope
import app.guide.EpgApplyCandidate
import app.guide.EpgApplyTextQuery
import app.guide.EpgChannelMode
import app.guide.EpgDensity
import app.guide.PersistChannelMode
import app.guide.PersistEpgDensity
import app.history.PlaybackHistoryRules
import app.home.flow.ActiveSourceLoader
import app.playback.Media3PlayerEngine
import app.ui.movies.MovieSelectionTask
import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.ActiveLiveSource
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.EpgOverrideCandidate
import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy
import com.bririro.domain.model.Movie
import com.bririro.domain.model.PlaybackHistory
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.compose.foundation.text.isTypedEvent

/**
 * The first six parameters go to FunctionReferenceImpl, and kind alone decides what invoke does. A
 * receiver or argument of the wrong type for that kind fails with ClassCastException at the cast.
 */
class ReceiverCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {

    /**
     * Builds a seekTo reference on the player view model with kind 29, which no branch names, so
     * its calls reach the final else branch.
     */
    constructor(model: PlayerViewModel) : this(1, model, PlayerViewModel::class.java, "seekTo", "seekTo(J)V", 0, 29)

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0 and 5 both pass the throwable to handleError, while kinds 1 to 4 and 6 only
        // return what errorMapper maps it to.
        0 -> ((p1 as Throwable)).let { (receiver as SyncManager).handleError(it) }
        1, 2, 3, 4, 6 -> ((p1 as Throwable)).let { (receiver as SyncManager).errorMapper.map(it) }
        5 -> ((p1 as Throwable)).let { (receiver as SyncManager).handleError(it) }
        7 -> { val c = p1 as com.bririro.domain.model.PlaybackHistory
            // True only for movies and episodes that have a provider, a known duration and a
            // resume point before 95% of the duration. For example, with a 10,000 ms duration the
            // cut is 9,500 ms, so a resume point of 5,000 ms passes and 9,600 ms does not.
            c.providerId > 0L && c.resumePositionMs > 0L && c.totalDurationMs > 0L &&
            (c.contentType == com.bririro.domain.model.ContentType.MOVIE || c.contentType == com.bririro.domain.model.ContentType.SERIES_EPISODE) &&
            c.resumePositionMs < c.totalDurationMs * 0.95f
        }
        8 -> PlaybackHistoryRules.toEntry(p1 as PlaybackHistory)
        9 -> ((p1 as Continuation<*>)).let { G4.p_2.b(receiver as G4.p_2, it) }
        10 -> { val h = p1 as PlaybackHistory
            when (h.contentType) {
                ContentType.MOVIE -> "movie:${h.contentId}"
                ContentType.SERIES, ContentType.SERIES_EPISODE ->
                    "series:${h.seriesId?.takeIf { it > 0L } ?: h.contentId}"
                ContentType.LIVE -> "live:${h.contentId}"
                else -> throw NoWhenBranchMatchedException()
            }
        }
        11 -> {
            val keyEvent: KeyEvent = (p1 as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
            val input = receiver as androidx.compose.foundation.text.TextFieldKeyInput
            var consumedEvent = true
            // keyCombiner can return null for a typed event, in which case no text is committed
            // and the event is checked as a key-down instead.
            val codePoint = if (androidx.compose.ui.input.key.KeyEvent(keyEvent).isTypedEvent) input.keyCombiner.consume(keyEvent) else null
            val typedText = if (codePoint != null) {
                androidx.compose.ui.text.input.CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
            } else {
                null
            }
            val state = input.preparedSelectionState
            val editable = input.editable
            // A typed character is committed only when the field is editable; otherwise the event
            // is left unconsumed.
            if (typedText != null) {
                if (editable) {
                    input.apply(kotlin.collections.listOf(typedText))
                    state.cachedX = null
                } else {
                    consumedEvent = false
                }
            } else if (androidx.compose.ui.input.key.KeyEvent(keyEvent).type == androidx.compose.ui.input.key.KeyEventType.KeyDown) {
                // Only key-down events are mapped to commands. A command that edits text is
                // refused on a read-only field, and so is a key with no mapping; both leave the
                // event unconsumed.
                val command = input.keyMapping.map(keyEvent)
                if (command != null && (!command.editsText || editable)) {
                    val handled = kotlin.jvm.internal.Ref.BooleanRef()
                    // handled starts true and is passed along with the command, so the event
                    // counts as consumed unless that flag is cleared while the action runs.
                    handled.element = true
                    val action = D.h_2(command, input, handled, 8)
                    val layout = input.state.layoutResult
                    val value = input.value
                    val offsetMapping = input.offsetMapping
                    // The action works on a prepared selection built from the current value,
                    // layout and offset mapping, and the new text and selection are read back from
                    // it afterwards.
                    val selection = androidx.compose.foundation.text.selection.TextFieldPreparedSelection(value, offsetMapping, layout, state)
                    action.invoke(selection)
                    // Report a new value only when the selection or text changed
                    if (selection.selection != value.selection || selection.annotatedString != value.annotatedString) {
                        input.onValueChange.invoke(value.copy(selection.annotatedString, selection.selection))
                    }
                    // When an undo manager exists, forceNextSnapshot is called after every mapped
                    // command, whether or not the value changed.
                    input.undoManager?.forceNextSnapshot()
                    consumedEvent = handled.element
                } else {
                    consumedEvent = false
                }
            } else {
                consumedEvent = false
            }
            consumedEvent
        }
        12 -> ((p1 as Set<*>)).let { tableIds ->
            val tracker = receiver as androidx.room.InvalidationTracker
            val lock: ReentrantLock = tracker.observerMapLock
            // The observer list is copied under observerMapLock, and the lock is released before
            // any callback runs, so no observer is notified while the lock is held.
            lock.lock()
            val observers = try {
                tracker.observerMap.values.toList()
            } finally {
                lock.unlock()
            }
            for (observerWrapper in observers as Iterable<androidx.room.ObserverWrapper>) {
                val tableVersions = observerWrapper.tableIds
                // An observer with no tables gets nothing, and a single-table observer reuses its
                // prepared set. Other observers collect the names whose ids changed; for example,
                // changed ids {3} with ids [1, 3] and names [a, b] give {b}.
                val tableNames: Set<String> = when (tableVersions.size) {
                    0 -> emptySet()
                    1 -> if (tableIds.contains(tableVersions[0])) observerWrapper.singleTableSet else emptySet()
                    else -> buildSet {
                        for ((i, tableId) in tableVersions.withIndex()) {
                            if (tableIds.contains(tableId)) {
                                add(observerWrapper.tableNames[i])
                            }
                        }
                    }
                }
                if (tableNames.isNotEmpty()) {
                    // A multi-instance client's observer broadcasts the names unless the client is stopped.
                    observerWrapper.observer.onInvalidated(tableNames)
                }
            }
            Unit
        }
        13 -> { val millis = (p1 as Number).toLong()
            (receiver as EpgViewModel).run {
                // Keep the current time of day on the new date
                val timeOfDay = selectedTimeMs.value.mod(86_400_000L)
                // For example, a selected 90,000,000 ms keeps 3,600,000 ms as the time of day, so
                // a new date of 172,800,000 ms becomes 176,400,000 ms.
                setSelectedTime(millis + if (timeOfDay < 0L) timeOfDay + 86_400_000L else timeOfDay)
            }
            Unit
        }
        14 -> ((p1 as EpgChannelMode)).let {
            (receiver as EpgViewModel).run {
                // The new mode is shown at once, and saving it runs in a launched coroutine, so
                // the state does not wait on storage.
                channelModeState.value = it

                viewModelScope.launch(block = PersistChannelMode(this, it, null))
            }
            Unit
        }

        15 -> ((p1 as EpgDensity)).let {
            (receiver as EpgViewModel).run {
                // Same order as the channel mode: the state changes first, then a coroutine
                // persists the density.
                densityState.value = it

                viewModelScope.launch(block = PersistEpgDensity(this, it, null))
            }
            Unit
        }

        16 -> ((p1 as String)).let { query ->
            (receiver as EpgViewModel).run {
                val updatesFlow = overrideUiState
                val ch: Channel? = updatesFlow.value.channel
                // Queries that arrive while no channel is under override are dropped.
                if (ch != null) {
                    updatesFlow.update { it.copy(searchQuery = query, isLoading = false) }
                    // Cancelling the previous job first means only the newest query's search keeps
                    // running.
                    overrideSearchJob?.cancel()
                    overrideSearchJob = viewModelScope.launch(block = EpgApplyTextQuery(false, this, ch, query, null))
                }
            }
            Unit
        }

        17 -> ((p1 as EpgOverrideCandidate)).let {
            (receiver as EpgViewModel).run {
                val c: Channel? = overrideUiState.value.channel
                // A candidate is applied only while a channel is under override.
                if (c != null) {
                    viewModelScope.launch(block = EpgApplyCandidate(this, c, it, null))
                }
            }
            Unit
        }

        18 -> ((p1 as String)).let {
            (receiver as EpgViewModel).run {
                searchQuery.value = it
            }
            Unit
        }
        19 -> ((p1 as ActiveLiveSource)).let {
            (receiver as HomeViewModel).run {
                viewModelScope.launch(block = ActiveSourceLoader(this, it, null))
            }
            Unit
        }

        20 -> ((p1 as String)).let { name ->
            (receiver as MoviesViewModel).run {
                val limit = 6

                // Choosing a category resets displayLimit to 6 before the name is stored in both
                // the flow and the UI state.
                displayLimit.value = limit
                selectedCategoryName.value = name
                uiState.update { it.copy(selectedCategoryName = name) }
            }
            Unit
        }
        21 -> ((p1 as Movie)).let { (receiver as MoviesViewModel).run {
            viewModelScope.launch(block = MovieSelectionTask(it, this, null))
        }
            Unit
        }
        22 -> ((p1 as String)).let { name ->
            (receiver as MoviesViewModel).run {
                // The name is looked up in categories first, then in groupCategories. The
                // favourites label builds a virtual category with id -999, and a name that matches
                // nothing leaves the selection as it is.
                val inSubs = uiState.value.categories.find { it.name == name }
                    ?: uiState.value.groupCategories.find { it.name == name }
                val favorites = if (name == "\u2605 Favorites") {
                    Category(id = -999L, name = "\u2605 Favorites", type = ContentType.MOVIE, isVirtual = true)
                } else {
                    null
                }
                val dest = inSubs ?: favorites
                if (dest != null)
                    uiState.update { it.copy(selectedCategory = dest) }
            }
            Unit
        }
        23 -> ((p1 as String)).let {
            (receiver as MoviesViewModel).run { search(it) }
            Unit
        }
        24 -> ((p1 as LibraryFilterType)).let {
            (receiver as MoviesViewModel).run { setFilterType(it) }
            Unit
        }
        25 -> ((p1 as LibrarySortBy)).let {
            (receiver as MoviesViewModel).run { setSortBy(it) }
            Unit
        }
        26 -> (p1 as androidx.compose.ui.geometry.Offset).let { offset ->
            (receiver as androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuGestureNode).run {
                val parent = androidx.compose.ui.node.currentValueOf(this, androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuDropdownProvider) as androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider?
                if (parent != null) {
                    val boundsProvider = androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuGestureNode.ClickTextContextMenuDataProvider(this, offset)
                    coroutineScope.launch { onPreShowContextMenu(offset); parent.showTextContextMenu(boundsProvider) }
                }
            }
            Unit
        }
        27 -> ((p1 as Function1<*, *>)).let {
            (receiver as androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope).run {
                filters.add(it)
            }
            Unit
        }
        28 -> ((p1 as Number).toInt()).let {
            (receiver as DynamicMultiViewViewModel).focusTile(it)
            Unit
        }

        else -> ((p1 as Number)).toLong().let {
            (receiver as PlayerViewModel).run {
                // Kind 29 and any unlisted kind land here, seeking the Media3 engine between
                // beforeSeek and afterSeek.
                beforeSeek()
                (playerEngine() as Media3PlayerEngine).seekTo(it)
                afterSeek()
            }
            Unit
        }
    }
}
