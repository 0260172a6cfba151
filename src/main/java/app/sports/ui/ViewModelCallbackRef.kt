/*
 * Packs a receiver and an integer id into one no-argument callback. invoke() switches on the id,
 * casts the receiver to the view model that id belongs to, and runs a single action on it. Ids
 * 0–10 expect SportsViewModel, 11–19 and 22–24 YahooFantasyViewModel, 20–21 RedZoneViewModel, and
 * 25–28 AppUpdatePromptViewModel. A receiver of any other type fails that cast with a
 * ClassCastException. The private extensions above map the view models' own members onto the names
 * the branches use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.sports.ui

import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.FocusableNode
import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel
import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel
import com.bririro.app.update.AppUpdatePromptViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.sports.redzone.RedZoneUiState
import app.fantasy.ui2.disconnect

// The view model's jobs and F1 timing under the names this callback reads.
private var SportsViewModel.tabJob
    get() = tabJobRef
    set(value) { tabJobRef = value }
private var SportsViewModel.watchJob
    get() = watchJobRef
    set(value) { watchJobRef = value }
private var SportsViewModel.timingJob
    get() = timingJobRef
    set(value) { timingJobRef = value }
private val SportsViewModel.timingState get() = liveTimingState
// The red zone's uiState is its own mutable flow, read-only in type: the pause toggle updates it.
private inline fun StateFlow<RedZoneUiState>.update(function: (RedZoneUiState) -> RedZoneUiState) =
    (this as MutableStateFlow<RedZoneUiState>).update(function)
/**
 * startPairing and cancelPairing simply forward to beginPairing and resetPairing.
 */
private fun YahooFantasyViewModel.startPairing() = beginPairing()
private fun YahooFantasyViewModel.cancelPairing() = resetPairing()

/**
 * The secondary constructors only widen a typed receiver to Any, so every form stores the same
 * field and dispatch still rests on callbackId alone.
 */
class ViewModelCallbackRef(private val previousReceiver: Any, val callbackId: Int) : kotlin.Function0<Any?> {
    constructor(receiver: YahooFantasyViewModel, callbackId: Int) : this(receiver as Any, callbackId)
    constructor(receiver: RedZoneViewModel, callbackId: Int) : this(receiver as Any, callbackId)
    /**
     * Ids outside 0..28 fall through to requestFocus, which needs a FocusableNode receiver.
     */
    override operator fun invoke(): Any? = when (callbackId) {
        // Ids 0 and 2 both reload the current tab.
        0 -> (previousReceiver as SportsViewModel).reloadCurrentTab()
        // Both load jobs are cancelled before the overlay is cleared, so neither keeps running
        // behind a dismissed overlay.
        1 -> with((previousReceiver as SportsViewModel)) {
            tabJob?.cancel()
            watchJob?.cancel()
            overlayState.value = null
        }
        2 -> (previousReceiver as SportsViewModel).reloadCurrentTab()
        3 -> {
            val f = (previousReceiver as SportsViewModel).popOutState
            f.update { it.copy() }
            kotlin.Unit
        }
        4 -> (previousReceiver as SportsViewModel).clearTrackedGame()
        5 -> (previousReceiver as SportsViewModel).cancelJobs()
        6 -> with(previousReceiver as SportsViewModel) {
            // With no details open this does nothing. Otherwise it sets the details to loading,
            // clears the error and watches the same game again. Standings are fetched only when
            // none are held, and any earlier scoreJob is cancelled first so that one load runs at
            // a time.
            val d = gameDetails.value
            if (d != null) {
                gameDetails.value = d.copy(isLoading = true, errorMessage = null)
                watchGame(d.game)
                if (d.standings.isEmpty()) {
                    scoreJob?.cancel()
                    scoreJob = viewModelScope.launch { loadStandings(d.game) }
                }
            }
        }
        // Ids 7 and 9 are the same: stop the timing job and clear live timing, while 8 and 10 both
        // reload it.
        7 -> with(previousReceiver as SportsViewModel) {
            timingJob?.cancel()
            timingState.value = null
        }
        8 -> (previousReceiver as SportsViewModel).reloadTiming()
        9 -> with(previousReceiver as SportsViewModel) {
            timingJob?.cancel()
            timingState.value = null
        }
        10 -> (previousReceiver as SportsViewModel).reloadTiming()
        // Ids 11–19 and 22–24 repeat the same three pairing actions in groups of three: start,
        // cancel, disconnect.
        11 -> (previousReceiver as YahooFantasyViewModel).startPairing()
        12 -> (previousReceiver as YahooFantasyViewModel).cancelPairing()
        13 -> (previousReceiver as YahooFantasyViewModel).disconnect()
        14 -> (previousReceiver as YahooFantasyViewModel).startPairing()
        15 -> (previousReceiver as YahooFantasyViewModel).cancelPairing()
        16 -> (previousReceiver as YahooFantasyViewModel).disconnect()
        17 -> (previousReceiver as YahooFantasyViewModel).startPairing()
        18 -> (previousReceiver as YahooFantasyViewModel).cancelPairing()
        19 -> (previousReceiver as YahooFantasyViewModel).disconnect()
        20 -> {
            val f = (previousReceiver as RedZoneViewModel).uiState
            // update retries the transform if another writer changes the state in between, so a
            // toggle of isPaused is not lost.
            f.update { it.copy(isPaused = !it.isPaused) }
            kotlin.Unit
        }
        21 -> (previousReceiver as RedZoneViewModel).clearWatchNotice()
        22 -> (previousReceiver as YahooFantasyViewModel).startPairing()
        23 -> (previousReceiver as YahooFantasyViewModel).cancelPairing()
        24 -> (previousReceiver as YahooFantasyViewModel).disconnect()
        // Ids 25 and 28 both just show the update prompt.
        25 -> with(previousReceiver as AppUpdatePromptViewModel) {
            showing.value = true
            kotlin.Unit
        }
        26 -> with(previousReceiver as AppUpdatePromptViewModel) {
            // The check runs in viewModelScope, so invoke() returns without waiting and the work
            // ends if the view model is cleared.
            viewModelScope.launch { checkForUpdates() }
            kotlin.Unit
        }
        27 -> with(previousReceiver as AppUpdatePromptViewModel) {
            // With no offer the branch returns Unit and changes nothing; otherwise the pending
            // update is cleared before the download starts.
            val o = uiState.value.offer ?: return@with
            pendingUpdate.value = null
            viewModelScope.launch { downloadUpdate(o) }
            kotlin.Unit
        }
        28 -> with(previousReceiver as AppUpdatePromptViewModel) {
            showing.value = true
            kotlin.Unit
        }
        else -> (previousReceiver as FocusableNode).focusTargetNode.requestFocus()
    }
}
