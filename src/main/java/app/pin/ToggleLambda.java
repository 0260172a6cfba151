/*
 * Combines a boolean and a MutableState into a three-argument Compose lambda that renders a
 * toggle. Branch 0 sends them to PinStateUtils.pinToggle, and any other branch sends them to
 * ConnectCardPasteToggle.
 */
package app.pin;

import androidx.compose.runtime.Composer;

import app.ui.settings.DuckTrackSettingsKt;

import kotlin.jvm.functions.Function3;

/**
 * Renders a toggle from the flag and the state holder. Branch 0 needs an androidx.compose.foundation.layout.RowScope scope, and any
 * other branch needs androidx.compose.foundation.layout.BoxScope.
 */
public final class ToggleLambda implements Function3 {
    public final int branch;
    /**
     * Stored as passed, so reads and writes through it reach the same holder the caller created.
     */
    public final androidx.compose.runtime.MutableState state;
    public final boolean enabled;

    /**
     * Argument order is flag, state, branch, unlike FlagLambda, which puts the branch first.
     */
    public ToggleLambda(boolean enabled, androidx.compose.runtime.MutableState state, int branch) {
        this.branch = branch;
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (branch) {
            case 0:
                return PinStateUtils.pinToggle(this.enabled, this.state, (androidx.compose.foundation.layout.RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Any branch other than 0, including negative values, lands here with a BoxScope.
                return DuckTrackSettingsKt.ConnectCardPasteToggle(this.enabled, this.state, (androidx.compose.foundation.layout.BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
