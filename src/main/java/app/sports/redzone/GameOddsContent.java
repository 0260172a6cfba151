/*
 * Binds a game's odds and summary to a three-argument composable lambda; invoke casts its
 * arguments and passes them to GameStatsSheetUi.oddsItem for kind 0 or to oddsRows for any other
 * kind, returning that call's result.
 */
package app.sports.redzone;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import com.bririro.domain.model.sports.GameOdds;
import com.bririro.domain.model.sports.GameSummary;
import kotlin.jvm.functions.Function3;

public final class GameOddsContent implements Function3 {
    public final int kind;
    public final GameOdds odds;
    public final GameSummary summary;

    /**
     * kind comes last in the constructor even though it selects the branch; odds and summary come
     * first.
     */
    public GameOddsContent(GameOdds gameOdds, GameSummary gameSummary, int i) {
        this.kind = i;
        this.odds = gameOdds;
        this.summary = gameSummary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The scope argument must match the kind: LazyItemScope for 0 and ColumnScope otherwise,
        // or the cast fails.
        switch (this.kind) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                // The flag argument must be a boxed Integer, not just any Number, or this cast
                // fails.
                int iIntValue = ((Integer) obj3).intValue();
                return GameStatsSheetUi.oddsItem(this.odds, this.summary, lazyItemScope, composer, iIntValue);
            default:
                ColumnScope composeScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                return GameStatsSheetUi.oddsRows(this.odds, this.summary, composeScope, composer2, iIntValue2);
        }
    }
}
