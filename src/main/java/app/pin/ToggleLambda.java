package app.pin;

import androidx.compose.runtime.Composer;

import app.ui.settings.DuckTrackSettingsKt;

import kotlin.jvm.functions.Function3;

/**
 * Renders a toggle from the flag and the state holder. Branch 0 needs an H.K0_2 scope, and any
 * other branch needs H.x_2.
 */
public final class ToggleLambda implements Function3 {
    public final int branch;
    public final k0.g0_2 state;
    public final boolean enabled;

    public ToggleLambda(boolean enabled, k0.g0_2 state, int branch) {
        this.branch = branch;
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (branch) {
            case 0:
                return PinStateUtils.pinToggle(this.enabled, this.state, (H.K0_2) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return DuckTrackSettingsKt.ConnectCardPasteToggle(this.enabled, this.state, (H.x_2) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
