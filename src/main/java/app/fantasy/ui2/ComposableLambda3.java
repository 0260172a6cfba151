/*
 * Holds a team payload and a player list. When invoked with a lazy item scope, a composer and
 * flags, it forwards them to one of two item composables picked by kind and returns that call's
 * result. The constructor's parameter order sets kind: (list, payload) gives 0 and (payload, list)
 * gives 1.
 */
package app.fantasy.ui2;

import com.bririro.app.fantasy.yahoo.YahooTeamPayload;

import java.util.List;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

public final class ComposableLambda3 implements Function3 {
    public final int kind;
    public final YahooTeamPayload league;
    public final List players;

    public ComposableLambda3(YahooTeamPayload yahooTeamPayload, List list) {
        this.kind = 1;
        this.league = yahooTeamPayload;
        this.players = list;
    }

    public ComposableLambda3(List list, YahooTeamPayload yahooTeamPayload) {
        this.kind = 0;
        this.players = list;
        this.league = yahooTeamPayload;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int n = this.kind;
        androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope)object;
        Composer composer = (Composer)object2;
        // The third argument must be a boxed Integer; any other type fails the cast.
        int n2 = (Integer)object3;
        // Kind 0 breaks out to the scoringTickerItem call below; every other kind, including 1,
        // goes to yetToPlayItem.
        switch (n) {
            default: {
                return FantasyTeamKt.yetToPlayItem(this.league, this.players, lazyItemScope, composer, n2);
            }
            case 0: 
        }
        return MatchupSheet.scoringTickerItem(this.league, this.players, lazyItemScope, composer, n2);
    }
}
