/*
 * Adapts a GameSummary-based section into a Composer-taking lambda. invoke computes the changed
 * flags once from the captured index, then dispatches on caseIndex to one section and returns
 * Unit. The captured summary is passed unchanged to whichever section is chosen.
 */
package app.sports.ui;

import com.bririro.domain.model.sports.GameSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.sports.redzone.GameStatsSheetUi;
import androidx.compose.runtime.Composer;

// Lambda: leaf detail composables whose only args are the GameSummary + $changed.
// caseIndex selects which concrete GameDetailSections op is invoked.
public final class SummaryAction implements Function2 {
    public final int caseIndex;
    public final GameSummary summary;
    public final int index;

    public SummaryAction(GameSummary summary, int index, int caseIndex) {
        this.caseIndex = caseIndex;
        this.summary = summary;
        this.index = index;
    }

    @Override
    public Object invoke(Object left, Object c2) {
        Composer composer = (Composer) left;
        ((Integer) c2).getClass();
        // Bit 0 is set on index before updateChangedFlags, so index 2 becomes 3, and the same
        // result is shared by every branch.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
        GameSummary gameSummary = this.summary;
        // Cases 0 through 10 map, in order, to Header, ScoreCard, LineScore, Leaders, TeamStats,
        // Broadcasts, Venue, Odds, Injuries, Weather and Officials. Any other value, such as 11 or
        // -1, calls GameStatsSheet from the redzone package instead.
        switch (caseIndex) {
            case 0:
                GameDetailSections.Header(gameSummary, composer, changed);
                break;
            case 1:
                GameDetailSections.ScoreCard(gameSummary, composer, changed);
                break;
            case 2:
                GameDetailSections.LineScore(gameSummary, composer, changed);
                break;
            case 3:
                GameDetailSections.Leaders(gameSummary, composer, changed);
                break;
            case 4:
                GameDetailSections.TeamStats(gameSummary, composer, changed);
                break;
            case 5:
                GameDetailSections.Broadcasts(gameSummary, composer, changed);
                break;
            case 6:
                GameDetailSections.Venue(gameSummary, composer, changed);
                break;
            case 7:
                GameDetailSections.Odds(gameSummary, composer, changed);
                break;
            case 8:
                GameDetailSections.Injuries(gameSummary, composer, changed);
                break;
            case 9:
                GameDetailSections.Weather(gameSummary, composer, changed);
                break;
            case 10:
                GameDetailSections.Officials(gameSummary, composer, changed);
                break;
            default:
                GameStatsSheetUi.GameStatsSheet(gameSummary, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
