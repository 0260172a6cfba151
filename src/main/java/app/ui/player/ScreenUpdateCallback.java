package app.ui.player;

import app.player.coroutines.PlayerTimeshiftUiState;

/**
 * Recomposition callback that calls timeshiftControls again with the captured values.
 */
public final class ScreenUpdateCallback implements k8.e_2 {
    public final PlayerTimeshiftUiState $controller;
    public final int $$dirty;
    public final boolean $isLive;
    public final k8.a_2 $onBack;
    public final k8.a_2 $onFastForward;
    public final k8.a_2 $onJumpForward;
    public final k8.a_2 $onJumpToLive;
    public final k8.a_2 $onRewind;
    public final D0.B_2 $screenState;
    public final D0.B_2 $seekControlsState;

    public ScreenUpdateCallback(PlayerTimeshiftUiState playerTimeshiftUiState, boolean isLive, k8.a_2 onRewind, k8.a_2 onFastForward, k8.a_2 onBack, k8.a_2 onJumpToLive, k8.a_2 onJumpForward, D0.B_2 screenState, D0.B_2 seekControlsState, int dirty) {
        this.$controller = playerTimeshiftUiState;
        this.$isLive = isLive;
        this.$onRewind = onRewind;
        this.$onFastForward = onFastForward;
        this.$onBack = onBack;
        this.$onJumpToLive = onJumpToLive;
        this.$onJumpForward = onJumpForward;
        this.$screenState = screenState;
        this.$seekControlsState = seekControlsState;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.n_2 composer = (k0.n_2) obj;
        // $$dirty is passed unchanged. The argument order must match timeshiftControls'
        // parameters.
        PlayerOverlays.timeshiftControls(this.$controller, this.$isLive, this.$onRewind, this.$onFastForward, this.$onBack, this.$onJumpToLive, this.$onJumpForward, this.$screenState, this.$seekControlsState, composer, this.$$dirty);
        return V7.F_2.a;
    }
}
