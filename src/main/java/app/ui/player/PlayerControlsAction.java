/*
 * Restart callback of shape (Composer, Integer) that calls PlayerControls again. It passes the
 * captured visible flag, three Function0 callbacks, two FocusRequesters and the changed mask with
 * bit 0 set.
 */
package app.ui.player;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PlayerControlsAction implements Function2 {
    public final boolean $visible;
    public final Function0 $onPlay;
    public final Function0 $onPause;
    public final Function0 $onStop;
    public final FocusRequester $onNext;
    public final FocusRequester $onPrevious;
    public final int $$changed;

    public PlayerControlsAction(boolean z, Function0 function0, Function0 function02, Function0 function03, FocusRequester analytics, FocusRequester analytics2, int i) {
        this.$visible = z;
        this.$onPlay = function0;
        this.$onPause = function02;
        this.$onStop = function03;
        this.$onNext = analytics;
        this.$onPrevious = analytics2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming int is only null-checked through getClass; the captured mask is used
        // instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, a captured mask of 2 becomes 3 before updateChangedFlags.
        PlayerControlsOverlayKt.PlayerControls(this.$visible, this.$onPlay, this.$onPause, this.$onStop, this.$onNext, this.$onPrevious, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
