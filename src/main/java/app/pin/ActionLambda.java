/*
 * Adapts a captured click action and enabled flag into a three-argument Compose lambda. invoke
 * forwards the scope, the Composer and the unboxed changed integer to one of three renderers,
 * chosen by branch. The branch is fixed at construction, so each instance always calls the same
 * target.
 */
package app.pin;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.guide.ChannelPlayerComposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Wraps a click action and an enabled flag. Branches 0 and 1 need a androidx.compose.foundation.lazy.LazyItemScope scope, and any other
 * branch needs a Modifier.
 */
public final class ActionLambda implements Function3 {
    /**
     * Branch 0 selects pinAction and branch 1 selects channelPlayerAction. Every other value,
     * including negatives, selects drawSelectionHandle.
     */
    public final int branch;
    public final Function0 action;
    public final boolean enabled;

    public ActionLambda(boolean enabled, int branch, Function0 action) {
        this.branch = branch;
        this.action = action;
        this.enabled = enabled;
    }

    /**
     * This overload fixes the branch at 1, so invoke always calls channelPlayerAction with a
     * LazyItemScope.
     */
    public ActionLambda(boolean enabled, Function0 action) {
        this.branch = 1;
        this.enabled = enabled;
        this.action = action;
    }

    /**
     * Each case casts the third argument to Integer, so a null or non-Integer changed value throws
     * only in the two list-item branches.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (branch) {
            case 0:
                return PinStateUtils.pinAction(this.action, this.enabled, (androidx.compose.foundation.lazy.LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ChannelPlayerComposable.channelPlayerAction(this.action, this.enabled, (androidx.compose.foundation.lazy.LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt.drawSelectionHandle((Modifier) scope, this.action, this.enabled);
        }
    }
}
