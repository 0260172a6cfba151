package app.ui.player;

import app.player.coroutines.PlayerTimeshiftUiState;

/**
 * Dialog action that passes the seek-to-live permission into handleDialogAction.
 */
public final class ToggleAction implements k8.a_2 {
    public final int kind;
    public final boolean enabled;
    public final PlayerTimeshiftUiState uiState;
    public final k8.a_2 onConfirm;
    public final k8.a_2 onDismiss;
    public final k0.g0_2 state;

    public ToggleAction(boolean enabled, PlayerTimeshiftUiState uiState, k8.a_2 onConfirm, k8.a_2 onDismiss, k0.g0_2 state, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.uiState = uiState;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both kinds run the same code, so kind does not change the behaviour.
        switch (this.kind) {
            case 0:
                {
                    // Seeking is only allowed when enabled and the timeshift state reports that
                    // seeking to live is possible.
                    boolean canSeek = this.enabled && this.uiState.canSeekToLive;
                    TextComposables.handleDialogAction(this.onDismiss, this.state, canSeek, this.onConfirm);
                    return V7.F_2.a;
                }
            default:
                {
                    boolean canSeek = this.enabled && this.uiState.canSeekToLive;
                    TextComposables.handleDialogAction(this.onDismiss, this.state, canSeek, this.onConfirm);
                    return V7.F_2.a;
                }
        }
    }
}
