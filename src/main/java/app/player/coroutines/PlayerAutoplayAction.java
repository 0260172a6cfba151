/*
 * Maps a case index fixed at construction to one of two callback actions: toggling playback, or
 * clearing overlays and backgrounding the player. The Compose State value decides both the toggle
 * direction and which default path runs. Backgrounding records the engine's playingBehindLiveFlow
 * value, pauses if it was true, and launches a coroutine for non-live content.
 */
package app.player.coroutines;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import com.bririro.app.ui.screens.player.PlayerViewModel;
import com.bririro.domain.model.ContentType;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

import app.playback.Media3PlayerEngine;

/**
 * Cases 0 and 1 toggle play and pause; the default handles the overlay or backgrounding, depending
 * on autoplayState.
 */
public final class PlayerAutoplayAction implements Function0 {
    /**
     * Any value other than 0 or 1 selects the default branch.
     */
    public final int caseIndex;
    public final PlayerViewModel viewModel;
    public final State autoplayState;

    public PlayerAutoplayAction(PlayerViewModel viewModel, State autoplayState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.autoplayState = autoplayState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // When the helper reports ready for this state, invoking pauses; otherwise it
                // resumes.
                if (PlayerControlsOverlayParts.isPlaybackReady(autoplayState)) {
                    viewModel.pausePlayback();
                } else {
                    viewModel.resumePlayback();
                }
                return Unit.INSTANCE;
            case 1:
                if (PlayerControlsOverlayParts.isPlaybackReady(autoplayState)) {
                    viewModel.pausePlayback();
                } else {
                    viewModel.resumePlayback();
                }
                return Unit.INSTANCE;
            default:
                // The cast requires the state to hold a Boolean; true clears overlay flags without
                // touching playback.
                if (((Boolean) autoplayState.getValue()).booleanValue()) {
                    PlayerUtils.resetAllOverlayFlags(viewModel);
                } else if (viewModel.isInForeground) {
                    // Clearing the flag first makes later default invocations do nothing until it
                    // is set again elsewhere.
                    viewModel.isInForeground = false;
                    // Captured before the pause below, so it reflects the engine's state prior to
                    // this call.
                    viewModel.wasPlayingBeforeBackground = ((Boolean) ((Media3PlayerEngine) viewModel.getPlayerEngine()).playingBehindLiveFlow.getValue()).booleanValue();
                    if (viewModel.wasPlayingBeforeBackground) {
                        ((Media3PlayerEngine) viewModel.getPlayerEngine()).pause();
                    }
                    // Non-live content runs InitPlaybackCoroutine on backgrounding; live streams
                    // skip it.
                    if (viewModel.contentType != ContentType.LIVE) {
                        // Runs in the view model's scope, so it is cancelled when that scope is.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitPlaybackCoroutine(viewModel, null));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
