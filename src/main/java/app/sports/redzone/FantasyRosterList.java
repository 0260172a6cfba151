/*
 * Draws one fantasy roster row in a lazy list. The typed invoke takes the player at index,
 * remembers a click action bound to that player and onPlayerClick, and calls
 * FantasyTeamKt.FantasyRosterRow with the player, that action, a highlight flag and a label from
 * nameOf. The highlight flag is true only when selection is non-null and
 * FantasyUiHelpers.matchesPlayer accepts the player against the pair's first and second strings.
 * The untyped invoke unboxes its index and changed word and forwards to the typed one.
 */
package app.sports.redzone;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Pair;
import kotlin.Unit;
import app.fantasy.ui2.FantasyTeamKt;
import app.fantasy.ui2.FantasyUiHelpers;
import app.fantasy.ui2.PlayerClickAction;
import com.bririro.app.fantasy.yahoo.YahooRosterPlayer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.List;

public final class FantasyRosterList implements Function4 {
    public final List roster;
    public final Function1 onPlayerClick;
    /**
     * Nullable pair whose first and second parts are cast to String; null means no row is
     * highlighted.
     */
    public final Pair selection;
    public final Function1 nameOf;

    public FantasyRosterList(List list, Function1 function1, Pair selection, Function1 function12) {
        this.roster = list;
        this.onPlayerClick = function1;
        this.selection = selection;
        this.nameOf = function12;
    }

    public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
        int i;
        if ((changed & 6) == 0) {
            i = changed | (((ComposerImpl) composer).changed((Object) lazyItemScope) ? 4 : 2);
        } else {
            i = changed;
        }
        // Bits 48 describe the index: 32 when it differs from the last composition, 16 when it
        // matches, filled in only if the caller left both bits zero.
        if ((changed & 48) == 0) {
            i |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (((i & 147) != 146) || (i & 1) != 0 || !composerImpl.getSkipping()) {
            YahooRosterPlayer yahooRosterPlayer = (YahooRosterPlayer) this.roster.get(index);
            composerImpl.startReplaceGroup(1718201292);
            Function1 function1 = this.onPlayerClick;
            boolean zChanged = composerImpl.changed((Object) function1) | composerImpl.changed((Object) yahooRosterPlayer);
            Object rememberedValue = composerImpl.rememberedValue();
            // Keeps the stored action unless the callback or the player changed, or nothing has
            // been stored yet (the Empty sentinel on first composition).
            if (zChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new PlayerClickAction(function1, yahooRosterPlayer, 2);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            Pair selection = this.selection;
            // nameOf must return a String for every player, since its result is cast before being
            // shown.
            FantasyTeamKt.FantasyRosterRow(yahooRosterPlayer, function0, null, false, selection != null && FantasyUiHelpers.matchesPlayer(yahooRosterPlayer, (String) selection.getFirst(), (String) selection.getSecond()), (String) this.nameOf.invoke(yahooRosterPlayer), composerImpl, 0, 12);
            composerImpl.endReplaceGroup();
            return;
        }
        composerImpl.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
