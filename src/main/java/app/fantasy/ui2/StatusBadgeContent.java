/*
 * Replays a PlayerStatusBadge call for one player with a captured modifier, change flags and
 * default mask. The variant comes from the constructor's last argument. Both switch branches make
 * the same call, so the variant has no effect on the output.
 */
package app.fantasy.ui2;

import com.bririro.app.fantasy.yahoo.YahooRosterPlayer;

public final class StatusBadgeContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final int changed;
    public final int defaults;
    public final YahooRosterPlayer player;
    public final androidx.compose.ui.Modifier modifier;

    public StatusBadgeContent(YahooRosterPlayer yahooRosterPlayer, androidx.compose.ui.Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.player = yahooRosterPlayer;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer and the unboxed integer are read before the switch, because both branches
        // use the same inputs.
        int i = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                FantasyUiHelpers.PlayerStatusBadge(this.player, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            default:
                FantasyUiHelpers.PlayerStatusBadge(this.player, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
        }
    }
}
