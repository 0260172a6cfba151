/*
 * Implements a zero-argument function whose invoke dispatches on functionIndex to one of many view
 * model or view actions. Each branch casts the bound receiver to the type that branch needs. The
 * name and signature given to FunctionReferenceImpl are stored by the superclass, but behavior
 * comes only from the index. The secondary constructor binds a PlayerViewModel at index 10. Every
 * branch returns Unit except index 14, which returns a content capture session wrapper or null.
 */
package app.player.coroutines

import android.os.Build
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.app.ui.screens.search.SearchViewModel
import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.app.ui.screens.settings.parental.ParentalControlGroupViewModel
import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.RecordingRecurrence
import androidx.compose.ui.platform.coreshims.ViewCompatShims
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.search.SearchHistoryRefresher
import app.ui.settings.LoadSpeedTestResult
import app.ui.settings.RunAndResetLoading
import app.ui.settings.SettingsIndexUpdate
import app.ui.settings.SettingsLoadJob

// Bound function references to view model actions; the index selects which action runs.
internal class PlayerActionFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val functionIndex: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {
    /**
     * Index 10 selects the ten-second skip-back branch, so the receiver must be a PlayerViewModel.
     */
    constructor(model: PlayerViewModel) : this(
        0,
        model,
        PlayerViewModel::class.java,
        "skipBackward10",
        "skipBackward10()V",
        0,
        10
    )

    /**
     * A receiver that does not match its branch's cast throws ClassCastException. Any index not
     * listed falls through to the SportsViewModel refresh.
     */
    override fun invoke(): Any? {
        when (functionIndex) {
            0 -> (receiver as PlayerViewModel).retryPlayback()
            1 -> PlayerRecordingActions.startRecording(receiver as PlayerViewModel)
            2 -> PlayerRecordingActions.stopRecording(receiver as PlayerViewModel)
            3 -> PlayerRecordingActions.toggleRecordingOptions(receiver as PlayerViewModel)
            // Indexes 4 to 6 differ only in the recurrence they pass.
            4 -> PlayerRecordingActions.scheduleRecording(receiver as PlayerViewModel, RecordingRecurrence.NONE)
            5 -> PlayerRecordingActions.scheduleRecording(receiver as PlayerViewModel, RecordingRecurrence.DAILY)
            6 -> PlayerRecordingActions.scheduleRecording(receiver as PlayerViewModel, RecordingRecurrence.WEEKLY)
            7 -> (receiver as PlayerViewModel).selectPreviousChannel()
            8 -> (receiver as PlayerViewModel).selectNextChannel()
            9 -> {
                val viewModel = receiver as PlayerViewModel
                // Both 9 and 10 record a user interaction before acting on the engine.
                viewModel.onUserInteraction()
                viewModel.playerEngine().restartPendingStream()
            }
            10 -> {
                val viewModel = receiver as PlayerViewModel
                viewModel.onUserInteraction()
                // Seeking is blocked only for live content without active catch-up. Non-live
                // content, or live content with catch-up, can seek.
                val isSeekable = !(viewModel.currentContentType == ContentType.LIVE && !viewModel.catchUpActive.value)
                val positionMs = viewModel.playerEngine().positionMsFlow.value
                // For example, a position of 4_500 gives -5_500, which is clamped to 0, while
                // 25_000 gives 15_000.
                val targetMs = (positionMs - 10_000L).coerceAtLeast(0L)

                // Logged even when no seek happens, so the logged values show why the seek was
                // skipped.
                Log.i(
                    "SkipBack",
                    "dir=back contentType=${viewModel.currentContentType} catchUp=${viewModel.catchUpActive.value} seekable=$isSeekable from=$positionMs to=$targetMs"
                )

                if (isSeekable) {
                    viewModel.playerEngine().seekTo(targetMs)
                }
            }
            11 -> (receiver as YahooFantasyViewModel).refresh()
            12 -> (receiver as YahooFantasyViewModel).connect()
            13 -> (receiver as YahooFantasyViewModel).disconnect()
            14 -> {
                val view = receiver as View
                val sdkInt = Build.VERSION.SDK_INT
                // The capture flag is set only on API 30 and above, but the session lookup runs
                // from API 29. On API 29 the session is read without changing the flag.
                if (sdkInt >= 30) {
                    ViewCompatShims.setImportantForContentCapture(view, ViewCompatShims.IMPORTANT_FOR_CONTENT_CAPTURE_YES)
                }
                if (sdkInt >= 29) {
                    // Unwraps the compat session to the platform session, then wraps it again with
                    // this view. A missing session falls through to return null.
                    val session = (ViewCompatShims.getContentCaptureSession(view) as ContentCaptureSessionCompat?)?.toContentCaptureSession()
                    if (session != null) return ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view)
                }
                return null
            }
            15 -> {
                val viewModel = receiver as SearchViewModel
                // The refresh runs in viewModelScope, so it is cancelled when that scope ends.
                viewModel.viewModelScope.launch(block = SearchHistoryRefresher(viewModel, null))
            }
            16 -> {
                val viewModel = receiver as SeriesViewModel
                viewModel.uiState.update { it.copy(isDialogVisible = false) }
            }
            // Selects by a fixed key rather than a user-chosen category.
            17 -> (receiver as SeriesViewModel).selectCategory("__full_library__")
            18 -> {
                val viewModel = receiver as SeriesViewModel
                PlayerRecordingActions.openSelected(viewModel.uiState.value.selectedSeries, viewModel.navigation)
            }
            19 -> {
                val viewModel = receiver as SeriesViewModel
                // Grows the visible window by 6 items per call, for example from 12 to 18, but
                // only while canLoadMore is true.
                if (viewModel.uiState.value.canLoadMore) {
                    viewModel.visibleItemCount.update { it + 6 }
                }
            }
            20 -> (receiver as SeriesViewModel).retry()
            21 -> {
                val viewModel = receiver as SettingsViewModel
                // The flag is set before launch, so a repeat call made while a run is pending sees
                // it and does nothing.
                if (!viewModel.isLoading.value) {
                    viewModel.isLoading.value = true
                    viewModel.viewModelScope.launch(block = RunAndResetLoading(viewModel, null))
                }
            }
            22 -> {
                val viewModel = receiver as SettingsViewModel
                // Unlike 21, indexes 22 to 24 launch with no loading guard, so repeated calls
                // start overlapping jobs.
                viewModel.viewModelScope.launch(block = SettingsLoadJob(viewModel, null))
            }
            23 -> {
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch(block = SettingsIndexUpdate(viewModel, null))
            }
            24 -> {
                val viewModel = receiver as SettingsViewModel
                viewModel.viewModelScope.launch(block = LoadSpeedTestResult(viewModel, null))
            }
            // Same action as index 11, and 26 matches 13.
            25 -> (receiver as YahooFantasyViewModel).refresh()
            26 -> (receiver as YahooFantasyViewModel).disconnect()
            27 -> {
                (receiver as ParentalControlGroupViewModel).groups.value = emptyList()
            }
            // Index 28 and any unlisted index both refresh sports.
            28 -> (receiver as SportsViewModel).refresh()
            else -> (receiver as SportsViewModel).refresh()
        }
        // Every branch except 14 returns Unit here.
        return Unit
    }
}
