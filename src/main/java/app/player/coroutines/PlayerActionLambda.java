/*
 * Dispatches one of 28 player actions on a held PlayerViewModel, chosen by an integer case index
 * set at construction. Cases 0 to 22 change view model state or call its methods and return Unit.
 * Cases 23 to 26 and the default instead build and return StateFlows tied to the view model's
 * viewModelScope. Several cases share the PlayerUtils helpers that close and reset overlays.
 */
package app.player.coroutines;

import kotlinx.coroutines.flow.SharingStarted;
import androidx.lifecycle.ViewModelKt;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.Unit;

import com.bririro.app.ui.screens.player.PlayerViewModel;
import com.bririro.domain.model.Episode;

import kotlin.jvm.functions.Function0;

import app.command.ErrorRecoveryLambda;
import app.playback.Media3PlayerEngine;

public final class PlayerActionLambda implements Function0 {
    public final int caseIndex;
    public final PlayerViewModel viewModel;

    public PlayerActionLambda(PlayerViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Built on every call but read only by cases 25 and 26 and the default case, as the
        // initial value passed to mapToState.
        List emptyList = CollectionsKt.emptyList();
        Unit unit = Unit.INSTANCE;
        PlayerViewModel viewModel = this.viewModel;
        switch (this.caseIndex) {
            case 0:
                viewModel.noticeMessage.setValue(null);
                return unit;
            case 1:
                viewModel.retryPlayback();
                return unit;
            case 2:
                PlayerUtils.resetAfterPlayback(viewModel);
                return unit;
            case 3:
                PlayerUtils.resetAfterPlayback(viewModel);
                PlayerUtils.openEpgOverlay(viewModel, true);
                return unit;
            case 4:
                PlayerUtils.resetAllOverlayFlags(viewModel);
                return unit;
            case 5:
                PlayerUtils.resetAfterPlayback(viewModel);
                viewModel.showTrackSelection();
                return unit;
            case 6:
                viewModel.toggleAspectRatio();
                return unit;
            case 7:
                viewModel.toggleMute();
                return unit;
            case 8:
                PlayerUtils.toggleLiveOverlay(viewModel);
                return unit;
            case 9:
                PlayerUtils.resetAllOverlayFlags(viewModel);
                return unit;
            case 10:
                viewModel.showTrackSelection();
                return unit;
            case 11:
                PlayerUtils.resetAllOverlayFlags(viewModel);
                return unit;
            case 12:
                viewModel.retryPlayback();
                return unit;
            case 13:
                viewModel.clearPlaybackError();
                // The error is cleared either way, and playback restarts only when auto-retry is
                // on, so with auto-retry off this case just dismisses the error.
                if (((Boolean) viewModel.autoRetryEnabled.getValue()).booleanValue()) {
                    PlayerUtils.restartPlaybackJob(viewModel);
                }
                return unit;
            case 14:
                PlayerViewModelCompanion companion = PlayerViewModel.Companion;
                SleepTimerUiState sleepTimerUiState = (SleepTimerUiState) viewModel.getSleepTimerState().getValue();
                if (sleepTimerUiState.isStopTimerActive()) {
                    // Adds 30 * 60000 = 1,800,000 ms (30 minutes) to the stop timer and clears
                    // sleepTimerWarningShown before restarting the job. Nothing changes unless
                    // both stopTimerMinutes and stopRemainingMs are positive.
                    viewModel.stopTimerDurationMs = (30 * 60000) + viewModel.stopTimerDurationMs;
                    viewModel.sleepTimerWarningShown = false;
                    viewModel.startStopTimerJob(sleepTimerUiState.stopTimerMinutes, 0, 2);
                }
                return unit;
            case 15:
                PlayerViewModelCompanion companion2 = PlayerViewModel.Companion;
                SleepTimerUiState sleepTimerUiState2 = (SleepTimerUiState) viewModel.getSleepTimerState().getValue();
                if (sleepTimerUiState2.isIdleTimerActive()) {
                    // Same 30-minute extension for the idle timer, gated by isIdleTimerActive.
                    // Here the minutes go in the second argument, while the stop case passes them
                    // first.
                    viewModel.idleTimerDurationMs = (30 * 60000) + viewModel.idleTimerDurationMs;
                    viewModel.sleepTimerWarningShown = false;
                    viewModel.startStopTimerJob(0, sleepTimerUiState2.idleTimerMinutes, 1);
                }
                return unit;
            case 16:
                AutoPlayCountdownUiState autoPlayCountdownUiState = (AutoPlayCountdownUiState) viewModel.getAutoPlayCountdown().getValue();
                Episode episode;
                // A pending countdown's episode wins, otherwise the next episode is used. With
                // neither, the case returns without cancelling or playing anything.
                if (autoPlayCountdownUiState != null) {
                    episode = autoPlayCountdownUiState.getEpisode();
                } else {
                    episode = (Episode) viewModel.getNextEpisode().getValue();
                    if (episode == null) {
                        return unit;
                    }
                }
                viewModel.cancelAutoPlayCountdown();
                viewModel.playEpisode(episode, false);
                return unit;
            case 17:
                viewModel.cancelAutoPlayCountdown();
                return unit;
            case 18:
                // The isInForeground flag makes this run once per move from background to
                // foreground, and repeated calls while already in the foreground do nothing. The
                // player resumes only if it was playing before going to the background and no
                // resume prompt is showing. wasPlayingBeforeBackground is reset in both cases.
                if (!viewModel.isInForeground) {
                    viewModel.isInForeground = true;
                    if (viewModel.wasPlayingBeforeBackground && !((ResumePromptState) viewModel.getResumePrompt().getValue()).getShow()) {
                        ((Media3PlayerEngine) viewModel.getPlayerEngine()).resumeAfterFocusLoss();
                    }
                    viewModel.wasPlayingBeforeBackground = false;
                }
                return unit;
            case 19:
                viewModel.skip(false);
                return unit;
            case 20:
                viewModel.skip(true);
                return unit;
            case 21:
                viewModel.noticeMessage.setValue(null);
                return unit;
            case 22:
                viewModel.pendingPrompt.setValue(null);
                return unit;
            case 23:
                // WhileSubscribed(5000, Long.MAX_VALUE) keeps the upstream collected for 5 seconds
                // after the last subscriber leaves and never expires the cached value. TRUE is the
                // value seen before the preference first emits.
                return FlowKt.stateIn(viewModel.getPreferencesRepository().getAutoPlayNextEpisode(), ViewModelKt.getViewModelScope(viewModel), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), Boolean.TRUE);
            case 24:
                PlayerViewModelCompanion companion3 = PlayerViewModel.Companion;
                // Errors from contentItems are handled by the catch wrapper before stateIn. The
                // starting value is null, and the same 5-second sharing policy applies.
                return FlowKt.stateIn(FlowCatchKt.catchFlow(viewModel.contentItems, new ErrorRecoveryLambda(null, new PlayerMappers(4), 4)), ViewModelKt.getViewModelScope(viewModel), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), null);
            case 25:
                PlayerViewModelCompanion companion4 = PlayerViewModel.Companion;
                return viewModel.mapToState(emptyList, new PlayerMappers(3));
            case 26:
                PlayerViewModelCompanion companion5 = PlayerViewModel.Companion;
                return viewModel.mapToState(emptyList, new PlayerMappers(6));
            default:
                PlayerViewModelCompanion companion6 = PlayerViewModel.Companion;
                return viewModel.mapToState(emptyList, new PlayerMappers(5));
        }
    }
}
