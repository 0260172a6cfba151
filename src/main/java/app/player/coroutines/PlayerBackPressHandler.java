/*
 * Back-press handler for the player screen that closes exactly one layer per press and falls
 * through to onExit only when nothing is open. A non-None overlayMode is checked first. When the
 * view model's streamUrl is blank, the press goes to PlaybackSeekController.C instead of the chain
 * of dialog checks. The State and MutableState objects come from the caller and are read on every
 * invocation, so each press sees their current values.
 */
package app.player.coroutines;

import kotlin.text.StringsKt;

import kotlin.Unit;

import com.bririro.app.ui.screens.player.PlayerViewModel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import app.playback.PlaybackSeekController;
import app.playback.ItemType;

public final class PlayerBackPressHandler implements Function0 {
    public final PlayerViewModel viewModel;
    public final Function0 onExit;
    /**
     * Holds an OverlayMode. Any value other than OverlayMode.None takes priority over everything
     * else in invoke, even when streamUrl is blank.
     */
    public final MutableState overlayMode;
    public final State autoPlayCountdown;
    public final State playerNotice;
    public final MutableState sleepTimerDialogVisible;
    public final MutableState speedDialogVisible;
    public final MutableState audioTrackDialogVisible;
    public final MutableState subtitleTrackDialogVisible;
    public final MutableState castMenuVisible;
    public final MutableState errorRecoveryVisible;
    public final MutableState streamInfoVisible;
    public final MutableState parentalPinDialogVisible;
    /**
     * Holds an ItemType or null, and a non-null value counts as open.
     */
    public final MutableState seekPreviewState;
    public final State liveOverlayVisible;
    public final State playbackOverlayVisible;
    public final State channelListVisible;
    public final State quickMenuVisible;
    public final State infoOverlayVisible;
    public final State controlsVisible;

    /**
     * The twenty arguments are assigned by position. A caller that swaps two states of the same
     * type still compiles but changes which layer closes first.
     */
    public PlayerBackPressHandler(PlayerViewModel playerViewModel, Function0 function0, MutableState mutableState, State state, State state2, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, State state3, State state4, State state5, State state6, State state7, State state8) {
        this.viewModel = playerViewModel;
        this.onExit = function0;
        this.overlayMode = mutableState;
        this.autoPlayCountdown = state;
        this.playerNotice = state2;
        this.sleepTimerDialogVisible = mutableState2;
        this.speedDialogVisible = mutableState3;
        this.audioTrackDialogVisible = mutableState4;
        this.subtitleTrackDialogVisible = mutableState5;
        this.castMenuVisible = mutableState6;
        this.errorRecoveryVisible = mutableState7;
        this.streamInfoVisible = mutableState8;
        this.parentalPinDialogVisible = mutableState9;
        this.seekPreviewState = mutableState10;
        this.liveOverlayVisible = state3;
        this.playbackOverlayVisible = state4;
        this.channelListVisible = state5;
        this.quickMenuVisible = state6;
        this.infoOverlayVisible = state7;
        this.controlsVisible = state8;
    }

    @Override
    public final Object invoke() {
        PlayerViewModel viewModel = this.viewModel;
        MutableState channelNumberInputLauncher = this.overlayMode;
        OverlayMode overlay = (OverlayMode) channelNumberInputLauncher.getValue();
        OverlayMode none = OverlayMode.None;
        if (overlay != none) {
            channelNumberInputLauncher.setValue(none);
        } else if (!StringsKt.isBlank(viewModel.streamUrl)) {
            MutableState value = this.sleepTimerDialogVisible;
            // The auto-play countdown and the notice are checked first. They are closed through
            // view model calls rather than by writing the state, because autoPlayCountdown and
            // playerNotice are read-only State here.
            if (((AutoPlayCountdownUiState) this.autoPlayCountdown.getValue()) != null) {
                viewModel.cancelAutoPlayCountdown();
            } else if (((PlayerNoticeState) this.playerNotice.getValue()) != null) {
                viewModel.dismissNotice();
            } else if (((Boolean) value.getValue()).booleanValue()) {
                value.setValue(Boolean.FALSE);
            } else {
                // For example, with both the speed dialog and the controls visible, the first
                // press hides only the speed dialog and a second press hides the controls.
                MutableState value2 = this.speedDialogVisible;
                if (((Boolean) value2.getValue()).booleanValue()) {
                    value2.setValue(Boolean.FALSE);
                } else {
                    MutableState trackSelectionState = this.audioTrackDialogVisible;
                    if (((Boolean) trackSelectionState.getValue()).booleanValue()) {
                        trackSelectionState.setValue(Boolean.FALSE);
                    } else {
                        MutableState trackSelectionState2 = this.subtitleTrackDialogVisible;
                        if (((Boolean) trackSelectionState2.getValue()).booleanValue()) {
                            trackSelectionState2.setValue(Boolean.FALSE);
                        } else {
                            MutableState castMenuVisible = this.castMenuVisible;
                            if (((Boolean) castMenuVisible.getValue()).booleanValue()) {
                                // Closing the cast menu also clears panelSelection, the only
                                // dialog branch that changes a second value.
                                castMenuVisible.setValue(Boolean.FALSE);
                                viewModel.panelSelection.setValue(null);
                            } else {
                                MutableState errorRecoveryLauncher = this.errorRecoveryVisible;
                                if (((Boolean) errorRecoveryLauncher.getValue()).booleanValue()) {
                                    errorRecoveryLauncher.setValue(Boolean.FALSE);
                                } else {
                                    MutableState streamInfoVisible = this.streamInfoVisible;
                                    if (((Boolean) streamInfoVisible.getValue()).booleanValue()) {
                                        streamInfoVisible.setValue(Boolean.FALSE);
                                    } else {
                                        MutableState parentalPinDialog = this.parentalPinDialogVisible;
                                        if (((Boolean) parentalPinDialog.getValue()).booleanValue()) {
                                            parentalPinDialog.setValue(Boolean.FALSE);
                                        } else {
                                            MutableState seekPreviewState = this.seekPreviewState;
                                            if (((ItemType) seekPreviewState.getValue()) != null) {
                                                seekPreviewState.setValue(null);
                                            } else if (((Boolean) this.liveOverlayVisible.getValue()).booleanValue()) {
                                                PlayerUtils.toggleLiveOverlay(viewModel);
                                            } else if (((Boolean) this.playbackOverlayVisible.getValue()).booleanValue()) {
                                                PlayerUtils.resetAfterPlayback(viewModel);
                                            } else if (((Boolean) this.channelListVisible.getValue()).booleanValue() || ((Boolean) this.quickMenuVisible.getValue()).booleanValue() || ((Boolean) this.infoOverlayVisible.getValue()).booleanValue()) {
                                                PlayerUtils.resetAllOverlayFlags(viewModel);
                                            } else if (((Boolean) this.controlsVisible.getValue()).booleanValue()) {
                                                viewModel.hideControls();
                                            } else {
                                                // Reached only when the overlay mode is None, the
                                                // stream URL is not blank and every checked state is
                                                // false or null.
                                                this.onExit.invoke();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Nothing else is checked on this path, so open dialogs stay as they are.
            PlaybackSeekController.C(viewModel);
        }
        return Unit.INSTANCE;
    }
}
