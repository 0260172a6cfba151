/*
 * Routes each value from a flow to one target, picked by an integer kind fixed at construction:
 * the target is cast to the type that kind expects and then updated, often by setting a state
 * value or by retrying compare-and-set on a state flow. Kinds 0 to 14 each have a branch; every
 * other kind runs a favorites sync. A target whose class does not match its kind fails at its
 * cast.
 */
package app.fantasy.ui

import app.auth.FavoritesSyncService
import app.core.MultiTypeHandler
import app.favorites.ChannelCounts
import app.favorites.FavoriteCounts
import app.favorites.FavoritesSnapshot
import app.state.FinalState
import app.state.ViewModelState
import app.textinput.TextFieldState
import app.textinput.TextInputHost
import app.textinput.TextInputSession
import app.ui.movies.ProgressReporter
import com.bririro.app.vpn.VpnStatus.Disconnected as DisconnectEvent
import com.bririro.app.ui.components.reminder.AutoTuneReminderViewModel
import com.bririro.app.ui.screens.favorites.FavoritesViewModel
import com.bririro.app.ui.screens.series.SeriesDetailViewModel
import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel
import com.bririro.app.ui.screens.welcome.WelcomeViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.ProgramReminder
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.cancellation.CancellationException

class ViewModelCollector(val kind: Int, val target: Any) : FlowCollector<Any?> {

    /**
     * Kind 15 has no branch of its own, so collectors built here fall to the last branch and run a
     * favorites sync on each emitted number.
     */
    constructor(scope: CoroutineScope, service: FavoritesSyncService) : this(15, service)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val typed = value as DisconnectEvent?
                typed?.let { event ->
                    val reason = event.reason.takeUnless { it.isBlank() }
                    val suffix = reason?.let { " · $it" } ?: ""
                    val rawCurrent = target as MutableState<String>
                    rawCurrent.value = "VPN disconnected$suffix"
                }
            }

            1 -> {
                val typed = value as Channel
                (target as (Channel) -> Unit).invoke(typed)
            }

            2 -> {
                val reminders = value as List<ProgramReminder>
                // Each reminder is written under its id; entries whose ids are not in this list
                // are left as they are.
                reminders.forEach { reminder ->
                    val viewModel = target as AutoTuneReminderViewModel
                    viewModel.pendingReminders[reminder.id] = reminder
                }
            }

            3 -> {
                val snapshot = value as FavoritesSnapshot
                val groups = snapshot.groups
                // Favorite counts come only from the group with id "global". Without that group,
                // total, live, movies and series are 0, while the group count still counts every
                // other group.
                val currentGroup = groups.firstOrNull { it.id == "global" }
                val currentFav = currentGroup?.favorites ?: emptyList()
                val stateFlow = (target as FavoritesViewModel).uiState
                // Retries until compareAndSet succeeds, rebuilding from the latest state each
                // time, so an update made between the read and the write is not lost.
                while (true) {
                    val current = stateFlow.value
                    // While a group is being edited, it keeps the version held in the current state
                    val groupsWithExpansion = if (current.isEditMode && current.editingGroupId != null) {
                        val currentExpandedId = current.editingGroupId
                        // If the edited id is no longer in the current state, the snapshot's
                        // groups are used unchanged.
                        current.groups.firstOrNull { it.id == currentExpandedId }?.let { currentGroup ->
                            groups.map { if (it.id == currentExpandedId) currentGroup else it }
                        } ?: groups
                    } else {
                        groups
                    }
                    val continueWatching = snapshot.watchLists.continueWatching
                    val recent = snapshot.watchLists.recent
                    val liveCount = currentFav.count { it.item.contentType == ContentType.LIVE }
                    val movieCount = currentFav.count { it.item.contentType == ContentType.MOVIE }
                    val seriesCount = currentFav.count { it.item.contentType == ContentType.SERIES }
                    // For example, groups global, A and B give a group count of 2, while total is
                    // the size of global's favorites alone.
                    val groupCount = groups.count { it.id != "global" }
                    val favoriteCounts = FavoriteCounts(
                        total = currentFav.size,
                        live = liveCount,
                        movies = movieCount,
                        series = seriesCount,
                        groups = groupCount,
                        scopedLive = continueWatching.size,
                        scopedMovies = recent.size
                    )
                    val channelCounts = ChannelCounts(
                        total = currentFav.size,
                        scopedLive = continueWatching.size,
                        scopedMovies = recent.size,
                        movies = movieCount,
                        series = seriesCount,
                        groups = groupCount
                    )
                    // copy keeps every other field of the current state; isLoading is set to false
                    // on every snapshot.
                    val newState = current.copy(
                        groups = groupsWithExpansion,
                        continueWatching = continueWatching,
                        recent = recent,
                        managedGroups = snapshot.managedGroups,
                        favoriteCounts = favoriteCounts,
                        channelCounts = channelCounts,
                        updatedAt = snapshot.updatedAt,
                        statusMessage = snapshot.statusMessage,
                        isLoading = false
                    )
                    if (stateFlow.compareAndSet(current, newState)) break
                }
            }

            4 -> {
                val guardedValue = target as ViewModelState
                // The value is ignored. A refresh with a full reset runs only while the cached
                // state is not final.
                val isFinal = guardedValue.cache.currentState() is FinalState
                if (!isFinal) {
                    guardedValue.refresh(fullReset = true)
                }
            }

            5 -> {
                val platformInput = target as TextInputSession
                // Handwriting is started only on SDK 34 and above; on older releases the emission
                // has no effect, and the value is never read.
                if (Build.VERSION.SDK_INT >= 34) {
                    val handwritingDelegate = platformInput.inputMethodManager()
                    handwritingDelegate.startStylusHandwriting(platformInput.view as View)
                }
            }

            6 -> {
                val ref = target as MultiTypeHandler
                // The value is ignored; each emission just resets the handler.
                ref.reset()
            }

            7 -> {
                val anchorInfo = value as CursorAnchorInfo
                val state = target as TextInputHost
                // The host's handler must be a MultiTypeHandler, and its primary view is the one
                // the cursor anchor is reported for.
                val handler = state.handler as MultiTypeHandler
                val delegate = handler.getInputMethodManager()
                delegate.updateCursorAnchorInfo(handler.primary as View, anchorInfo)
            }

            8 -> {
                val editorBelongsToThisRoot = target as TextFieldState
                // Each emission clears the pending flag; the value itself is not read.
                editorBelongsToThisRoot.isPending.value = false
            }

            9 -> {
                // Any Number is accepted and narrowed to Float; for example, the Double 0.75
                // becomes 0.75f.
                val progress = (value as Number).toFloat()
                val reporter = target as ProgressReporter
                reporter.progress.update(progress)
            }

            10 -> {
                // toInt truncates a non-integer, so 3.9 would be stored as 3.
                val count = (value as Number).toInt()
                val state = target as SeriesDetailViewModel
                val stateFlow = state.uiState
                while (true) {
                    val current = stateFlow.value
                    // This is the same retry pattern as the favorites branch, changing only the
                    // unwatched episode count.
                    if (stateFlow.compareAndSet(current, current.copy(unwatchedEpisodeCount = count))) break
                }
            }

            11 -> {
                val isActive = value as Boolean
                val viewModel = target as SportsViewModel
                // active is written before the checks below. loadLeague runs only while
                // leagueSelected is false, and this branch never sets it back to false.
                viewModel.active = isActive
                if (isActive) {
                    if (!viewModel.leagueSelected) {
                        viewModel.leagueSelected = true
                        viewModel.loadLeague(viewModel.selectedLeague.value)
                    }
                } else {
                    // Deactivating cancels any live refresh job and drops the reference; when
                    // there is no job, the ?. call skips cancel.
                    viewModel.liveRefreshJob?.cancel()
                    viewModel.liveRefreshJob = null
                }
            }

            12 -> {
                val isPaused = value as Boolean
                val current = target as RedZoneViewModel
                val stateFlow = current._uiState
                while (true) {
                    val old = stateFlow.value
                    // Only isPaused changes; the loop retries if another writer replaced the state
                    // in between.
                    if (stateFlow.compareAndSet(old, old.copy(isPaused = isPaused))) break
                }
            }

            13 -> {
                val authorized = value as Boolean
                val ref = target as WelcomeViewModel
                ref.isAuthorized.value = authorized
            }

            14 -> {
                val v = value as String
                val ref = target as AtomicReference<String>
                // Each emission overwrites the previous string, so the reference holds the last
                // one.
                ref.set(v)
            }

            else -> {
                // Any kind below 0 or above 14 lands here, and its value must be a Number.
                runGuarded((value as Number).toInt())
            }
        }
        return
    }

    /**
     * Runs one favorites sync and logs any failure instead of throwing it, so one failed sync does
     * not end collection of the flow.
     */
    suspend fun runGuarded(attempt: Int) {
        val service = target as FavoritesSyncService
        val result = runCatching { service.syncAll() }
        val error = result.exceptionOrNull()
        if (error != null) {
            // runCatching also catches CancellationException, so it is rethrown here and the
            // collecting coroutine can still be cancelled.
            if (error is CancellationException) throw error
            val message = error.message
            Log.w("ViewModelCollector", "Favorites sync failed: $message", error)
            FavoritesSyncService.JSON_MEDIA_TYPE
        }
    }
}
