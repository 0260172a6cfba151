/*
 * Captures the arguments of a side-score composable (a matchup side, a double, a long, a boolean
 * and a modifier) and replays them with a given composer. On each call the stored changed value is
 * ORed with 1 before updateChangedFlags, so the score recomposes instead of skipping. flags pass
 * unchanged, and the second invoke argument is unboxed and ignored.
 */
package app.fantasy.ui2;

import com.bririro.app.fantasy.yahoo.YahooMatchupSide;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScoreRowLambda implements Function2 {
    public final int changed;
    public final boolean flag;
    public final int flags;
    public final Modifier modifier;
    public final YahooMatchupSide side;
    public final long timestamp;
    public final double weight;

    public ScoreRowLambda(YahooMatchupSide yahooMatchupSide, double d, long l, boolean bl, Modifier modifier, int n, int n2) {
        this.side = yahooMatchupSide;
        this.weight = d;
        this.timestamp = l;
        this.flag = bl;
        this.modifier = modifier;
        this.changed = n;
        this.flags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        FantasyTeamKt.showSideScore(this.side, this.weight, this.timestamp, this.flag, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
