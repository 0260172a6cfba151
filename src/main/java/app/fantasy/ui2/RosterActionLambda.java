/*
 * Re-runs one of ten composables that take only a composer and flags, picked by kind. index is not
 * a position: it is the stored changed-flag value, ORed with 1 and passed through
 * updateChangedFlags as the only argument besides the composer. The constructor takes index first
 * and kind second.
 */
package app.fantasy.ui2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import parentalcontrol.ContentTypeComponents;
import app.sports.ui.F1ComponentsKt;
import app.sports.ui.RankingsUi;
import kotlin.Unit;

public final class RosterActionLambda implements Function2 {
    /**
     * Holds the caller's changed flags; bit 0 is set on each call so the target recomposes.
     */
    public final int index;
    public final int kind;

    public RosterActionLambda(int n, int n2) {
        this.kind = n2;
        this.index = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        Composer composer = (Composer)object;
        Integer n2 = (Integer)object2;
        // Kinds 0 through 8 map to fixed targets, and any other value falls to
        // RankingsUi.columnHeader. Example: kind 9 and kind -1 both draw the rankings column
        // header.
        switch (n) {
            case 0: {
                // The second argument is unboxed and discarded, but it must still be a non-null
                // Integer or the call fails.
                n2.intValue();
                FantasyTeamKt.showStaleBanner(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                n2.intValue();
                // The roster gap ORs 1 into the index, as every other branch does.
                FantasyTeamKt.RosterGap(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            }
            // Kind 2 goes to the content-type header in ContentTypeComponents rather than to a
            // fantasy or race composable.
            case 2: {
                n2.intValue();
                ContentTypeComponents.contentTypeHeader(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            }
            // Kinds 3 through 8 all call into the same race components object, for column headers,
            // the fastest-lap legend and the season-complete card.
            case 3: {
                n2.intValue();
                F1ComponentsKt.raceColumnHeader(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                n2.intValue();
                F1ComponentsKt.liveColumnHeaderUpdate(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                n2.intValue();
                F1ComponentsKt.resultColumnHeaderUpdate(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                n2.intValue();
                F1ComponentsKt.fastestLapLegendUpdate(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                n2.intValue();
                F1ComponentsKt.seasonCompleteCardUpdate(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                n2.intValue();
                F1ComponentsKt.standingColumnHeaderUpdate(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            }
            default: {
                n2.intValue();
                RankingsUi.columnHeader(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
