/*
 * Holds three booleans, a Modifier and the $$changed and $$default masks, and draws
 * SportsOverlays.renderBasesDiamond with them when called with a Composer.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScoreBoardLambda implements Function2 {
    public final boolean $outs;
    public final boolean $balls;
    public final boolean $runners;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public ScoreBoardLambda(boolean z, boolean z2, boolean z3, Modifier modifier, int i, int i2) {
        this.$outs = z;
        this.$balls = z2;
        this.$runners = z3;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // $$default is passed through untouched. Only $$changed gets bit 1 and the
        // updateChangedFlags adjustment.
        SportsOverlays.renderBasesDiamond(this.$outs, this.$balls, this.$runners, this.$modifier, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
