/*
 * Holds a roster player, two flags and a $$changed mask, and draws FantasyStripKt.PlayerPillAt
 * with them when called with a Composer.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import com.bririro.app.fantasy.yahoo.YahooRosterPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class YahooLineupLambda implements Function2 {
    public final YahooRosterPlayer $p;
    public final boolean $home;
    public final boolean $inLineup;
    public final int $$changed;

    /**
     * The two booleans are home first, then inLineup, matching the order PlayerPillAt receives
     * them.
     */
    public YahooLineupLambda(YahooRosterPlayer yahooRosterPlayer, boolean z, boolean z2, int i) {
        this.$p = yahooRosterPlayer;
        this.$home = z;
        this.$inLineup = z2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The caller's changed value is ignored; the stored one with bit 1 set is used instead.
        FantasyStripKt.PlayerPillAt(this.$p, this.$home, this.$inLineup, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
