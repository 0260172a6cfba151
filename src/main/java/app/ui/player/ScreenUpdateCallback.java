/*
 * Captures a PlayerTimeshiftUiState, a live flag, five Function0 actions, two FocusRequesters and
 * a changed-flag word. When invoked with a Composer, it calls PlayerOverlays.timeshiftControls
 * with them and returns Unit. The second invoke argument is not read, and the final fields mean
 * every call passes the same references.
 */
package app.ui.player;

import app.player.coroutines.PlayerTimeshiftUiState;

public final class ScreenUpdateCallback implements kotlin.jvm.functions.Function2 {
    public final PlayerTimeshiftUiState $controller;
    /**
     * Changed-flag word that invoke ORs with 1 before updateChangedFlags, so a stored 4 reaches
     * the update as 5 and a stored 5 stays 5.
     */
    public final int $$dirty;
    public final boolean $isLive;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final kotlin.jvm.functions.Function0 $onFastForward;
    public final kotlin.jvm.functions.Function0 $onJumpForward;
    public final kotlin.jvm.functions.Function0 $onJumpToLive;
    public final kotlin.jvm.functions.Function0 $onRewind;
    public final androidx.compose.ui.focus.FocusRequester $screenState;
    public final androidx.compose.ui.focus.FocusRequester $seekControlsState;

    /**
     * All five actions share the type Function0, so swapping two of these arguments compiles but
     * hands the wrong action to timeshiftControls. Keep the order matching the fields as invoke
     * uses them.
     */
    public ScreenUpdateCallback(PlayerTimeshiftUiState playerTimeshiftUiState, boolean isLive, kotlin.jvm.functions.Function0 onRewind, kotlin.jvm.functions.Function0 onFastForward, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onJumpToLive, kotlin.jvm.functions.Function0 onJumpForward, androidx.compose.ui.focus.FocusRequester screenState, androidx.compose.ui.focus.FocusRequester seekControlsState, int dirty) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // $$dirty is passed with the force bit set. The argument order must match timeshiftControls'
        // parameters.
        PlayerOverlays.timeshiftControls(this.$controller, this.$isLive, this.$onRewind, this.$onFastForward, this.$onBack, this.$onJumpToLive, this.$onJumpForward, this.$screenState, this.$seekControlsState, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
        return kotlin.Unit.INSTANCE;
    }
}
