/*
 * Binds a GameSummary to a three-argument composable lambda and routes each invoke to one of ten
 * GameStatsSheetUi functions picked by kind. Lazy-list kinds draw single items for situation,
 * period scores, leaders, team stats and scoring plays, and column kinds draw the matching row
 * sections, so one summary can back either layout. Each branch casts the scope, the Composer and a
 * boxed Integer, then returns what the chosen function returns.
 */
package app.sports.redzone;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import com.bririro.domain.model.sports.GameSummary;
import kotlin.jvm.functions.Function3;

public final class SportsSummaryContent implements Function3 {
    public final int kind;
    public final GameSummary summary;

    /**
     * kind is the second constructor argument; values above 8, and negative ones, fall to the
     * default branch.
     */
    public SportsSummaryContent(GameSummary gameSummary, int i) {
        this.kind = i;
        this.summary = gameSummary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 0 and 6 to 9 take a ColumnScope, while 1 to 5 take a LazyItemScope. Passing the
        // wrong scope type makes the cast throw ClassCastException.
        switch (this.kind) {
            // Kinds 0 and 5 both show scoring plays: 0 as column rows, 5 as a lazy item.
            case 0:
                ColumnScope composeScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                // A Long or other non-Integer Number here would throw, since the cast is to
                // Integer.
                int iIntValue = ((Integer) obj3).intValue();
                return GameStatsSheetUi.scoringPlaysRows(this.summary, composeScope, composer, iIntValue);
            // Kind 1 pairs with the default branch for the situation, and kind 2 with kind 7 for
            // period scores.
            case 1:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                return GameStatsSheetUi.situationItem(this.summary, lazyItemScope, composer2, iIntValue2);
            case 2:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int iIntValue3 = ((Integer) obj3).intValue();
                return GameStatsSheetUi.periodScoreItem(this.summary, lazyItemScope2, composer3, iIntValue3);
            // Kind 3 pairs with kind 6 for leaders, and kind 4 with kind 8 for team stats.
            case 3:
                LazyItemScope lazyItemScope3 = (LazyItemScope) obj;
                Composer composer4 = (Composer) obj2;
                int iIntValue4 = ((Integer) obj3).intValue();
                return GameStatsSheetUi.leadersItem(this.summary, lazyItemScope3, composer4, iIntValue4);
            case 4:
                LazyItemScope lazyItemScope4 = (LazyItemScope) obj;
                Composer composer5 = (Composer) obj2;
                int iIntValue5 = ((Integer) obj3).intValue();
                return GameStatsSheetUi.teamStatsItem(this.summary, lazyItemScope4, composer5, iIntValue5);
            case 5:
                LazyItemScope lazyItemScope5 = (LazyItemScope) obj;
                Composer composer6 = (Composer) obj2;
                int iIntValue6 = ((Integer) obj3).intValue();
                return GameStatsSheetUi.scoringPlaysItem(this.summary, lazyItemScope5, composer6, iIntValue6);
            case 6:
                ColumnScope composeScope2 = (ColumnScope) obj;
                Composer composer7 = (Composer) obj2;
                int iIntValue7 = ((Integer) obj3).intValue();
                return GameStatsSheetUi.leadersRows(this.summary, composeScope2, composer7, iIntValue7);
            case 7:
                ColumnScope composeScope3 = (ColumnScope) obj;
                Composer composer8 = (Composer) obj2;
                int iIntValue8 = ((Integer) obj3).intValue();
                return GameStatsSheetUi.periodScoreSection(this.summary, composeScope3, composer8, iIntValue8);
            case 8:
                ColumnScope composeScope4 = (ColumnScope) obj;
                Composer composer9 = (Composer) obj2;
                int iIntValue9 = ((Integer) obj3).intValue();
                return GameStatsSheetUi.teamStatsRows(this.summary, composeScope4, composer9, iIntValue9);
            // Any kind not listed, for example 12 or -1, ends here and draws situation rows, so
            // the argument must be a ColumnScope.
            default:
                ColumnScope composeScope5 = (ColumnScope) obj;
                Composer composer10 = (Composer) obj2;
                int iIntValue10 = ((Integer) obj3).intValue();
                return GameStatsSheetUi.situationRows(this.summary, composeScope5, composer10, iIntValue10);
        }
    }
}
