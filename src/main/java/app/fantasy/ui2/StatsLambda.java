/*
 * Replays a player score row with a composer, passing the stored roster player, score, three
 * booleans and modifier to MatchupSheet.playerScoreRow. The booleans go out in the constructor's
 * order, so swapping arguments at construction changes which flag the row sees. The second invoke
 * argument is unboxed and otherwise ignored.
 */
package app.fantasy.ui2;

import com.bririro.app.fantasy.yahoo.YahooRosterPlayer;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class StatsLambda implements Function2 {
    public final int changed;
    public final int flags;
    public final boolean isBench;
    public final boolean isHome;
    public final boolean isLive;
    public final Modifier modifier;
    public final double score;
    /**
     * Holds a roster player, which is the first argument to playerScoreRow.
     */
    public final YahooRosterPlayer team;

    public StatsLambda(YahooRosterPlayer yahooRosterPlayer, double d, boolean bl, boolean bl2, boolean bl3, Modifier modifier, int n, int n2) {
        this.team = yahooRosterPlayer;
        this.score = d;
        this.isHome = bl;
        this.isLive = bl2;
        this.isBench = bl3;
        this.modifier = modifier;
        this.changed = n;
        this.flags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // The stored changed value is passed with bit 1 set; flags pass through exactly as
        // captured.
        MatchupSheet.playerScoreRow(this.team, this.score, this.isHome, this.isLive, this.isBench, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
