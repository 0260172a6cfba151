/*
 * A zero-argument dialog action that combines enabled with the state's getCanSeekToLive and hands
 * the result, with its lambdas and state, to TextComposables.handleDialogAction. Both kinds run
 * the same steps, so kind does not change the outcome.
 */
package app.ui.player;

import app.player.coroutines.PlayerTimeshiftUiState;

public final class ToggleAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final boolean enabled;
    public final PlayerTimeshiftUiState uiState;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final androidx.compose.runtime.MutableState state;

    public ToggleAction(boolean enabled, PlayerTimeshiftUiState uiState, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.uiState = uiState;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Short-circuits: when enabled is false, canSeek is false and uiState is never
                    // read.
                    boolean canSeek = this.enabled && this.uiState.getCanSeekToLive();
                    // Argument order is onDismiss, state, the flag, then onConfirm.
                    TextComposables.handleDialogAction(this.onDismiss, this.state, canSeek, this.onConfirm);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    boolean canSeek = this.enabled && this.uiState.getCanSeekToLive();
                    TextComposables.handleDialogAction(this.onDismiss, this.state, canSeek, this.onConfirm);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
