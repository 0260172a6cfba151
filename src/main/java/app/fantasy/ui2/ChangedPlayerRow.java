/*
 * Renders one row of a lazy list of paired roster slots. For item index n it takes the (mine,
 * opponent) pair from rows and calls MatchupSheet.slotRowAt with two flags that say whether each
 * side matches the player identified by matchPair. A null side or a null matchPair gives false.
 * The typed invoke does the work, and the Object overload unboxes its arguments and returns Unit.
 */
package app.fantasy.ui2;

import com.bririro.app.fantasy.yahoo.YahooRosterPlayer;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;

public final class ChangedPlayerRow implements kotlin.jvm.functions.Function4 {
    public final kotlin.Pair matchPair;
    public final List rows;

    public ChangedPlayerRow(List list, kotlin.Pair pair) {
        this.rows = list;
        this.matchPair = pair;
    }

    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope lazyItemScope, int n, Composer composer, int changed) {
        int n2;
        if ((changed & 6) == 0) {
            // Bits 1–2 describe the item scope. When the caller left them at 0, the composer is
            // asked and 4 (changed) or 2 (same) is ORed in; bits 4–5 do the same for the index
            // with 32 or 16.
            n2 = (((ComposerImpl)composer).changed(lazyItemScope) ? 4 : 2) | changed;
        } else {
            n2 = changed;
        }
        if ((changed & 0x30) == 0) {
            n2 |= ((ComposerImpl)composer).changed(n) ? 32 : 16;
        }
        boolean bl2 = true;
        // The body is skipped only when the masked flags equal 146 and the composer is skipping.
        // Example: incoming changed 0 with scope and index unchanged gives 2 | 16 = 18, and 18 &
        // 0x93 = 18, so the row still composes.
        boolean shouldCompose = (n2 & 0x93) != 146;
        int forceFlag = n2 & 1;
        ComposerImpl composerImpl = (ComposerImpl)composer;
        if (((shouldCompose) || (forceFlag) != 0 || !composerImpl.getSkipping())) {
            // n must be a valid index into rows, and each element must be a Pair of two roster
            // players, either of which may be null.
            kotlin.Pair row = (kotlin.Pair)this.rows.get(n);
            // The replace group with a fixed key must be closed by endReplaceGroup before
            // returning, so that the composer's group stack stays balanced.
            composerImpl.startReplaceGroup(-1203286846);
            YahooRosterPlayer mine = (YahooRosterPlayer)row.getFirst();
            YahooRosterPlayer opponent = (YahooRosterPlayer)row.getSecond();
            kotlin.Pair matchPair = this.matchPair;
            // Both strings of matchPair go to FantasyUiHelpers.matchesPlayer in the same order for
            // each side, so one pair can highlight the user's player, the opponent's, or both.
            MatchupSheet.slotRowAt(mine, opponent, mine != null && matchPair != null && FantasyUiHelpers.matchesPlayer(mine, (String)matchPair.getFirst(), (String)matchPair.getSecond()), opponent == null || matchPair == null || !FantasyUiHelpers.matchesPlayer(opponent, (String)matchPair.getFirst(), (String)matchPair.getSecond()) ? false : bl2, composerImpl);
            composerImpl.endReplaceGroup();
            return;
        }
        composerImpl.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        invoke((androidx.compose.foundation.lazy.LazyItemScope)object, ((Number)object2).intValue(), (Composer)object3, ((Number)object4).intValue());
        return Unit.INSTANCE;
    }
}
