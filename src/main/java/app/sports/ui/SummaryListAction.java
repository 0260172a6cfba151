/*
 * Composer-taking adapter for the two summary sections that also need a list. The captured summary
 * and list are passed through unchanged, together with freshly computed changed flags.
 */
package app.sports.ui;

import com.bririro.domain.model.sports.GameSummary;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

// Lambda: forwards the captured summary and list to a detail section;
// caseIndex picks which one.
public final class SummaryListAction implements Function2 {
    public final int caseIndex;
    public final GameSummary summary;
    public final List list;
    public final int index;

    public SummaryListAction(GameSummary summary, List list, int index, int caseIndex) {
        this.caseIndex = caseIndex;
        this.summary = summary;
        this.list = list;
        this.index = index;
    }

    @Override
    public Object invoke(Object left, Object c2) {
        Composer composer = (Composer) left;
        ((Integer) c2).getClass();
        List list = this.list;
        // caseIndex 0 calls PlayByPlay and any other value calls ScoringPlays. Both branches
        // compute the same flags, setting bit 0 on index before updateChangedFlags.
        switch (caseIndex) {
            case 0:
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                GameDetailSections.PlayByPlay(this.summary, list, composer, changed);
                break;
            default:
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                GameDetailSections.ScoringPlays(this.summary, list, composer, changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
