/*
 * Draws one ranked team for each index of a lazy list. It skips when the composer reports that
 * neither the item scope nor the index changed, and otherwise renders the team at that index
 * inside a replace group.
 */
package app.sports.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.bririro.domain.model.sports.RankedTeam;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class RankedTeamRow implements Function4 {
    public final List $teams;

    public RankedTeamRow(List list) {
        this.$teams = list;
    }

    /**
     * Bits 6 and 48 of $changed say whether the scope and index are already known. When they are
     * not, the composer is asked and 4/2 or 32/16 are recorded, as in GameCardList.
     */
    public final void invoke(LazyItemScope lazyItemScope, int index, Composer $composer, int $changed) {
        int i;
        if (($changed & 6) == 0) {
            i = $changed | ((((ComposerImpl) $composer).changed(lazyItemScope) ? 4 : 2) | $changed);
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= ((ComposerImpl) $composer).changed(index) ? 32 : 16;
        }
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        // skip the row when nothing it depends on has changed
        if ((((i & 147) != 146) || (i & 1) != 0 || !composerImpl.getSkipping())) {
            // The index must be inside the captured list or get throws.
            RankedTeam team = (RankedTeam) this.$teams.get(index);
            composerImpl.startReplaceGroup(-1353929713);
            RankingsUi.rankedTeamItem(team, composerImpl);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
