/*
 * Renders one player row of a lazy roster list, choosing the player by item index. It remembers a
 * PlayerClickAction (variant 0) per row, keyed on the callback and the player. It draws
 * FantasyRosterRow with a highlight when activeSource matches that player. The four-argument
 * invoke unboxes its arguments and forwards them to the typed invoke, which may skip the row when
 * the flags show no change.
 */
package app.fantasy.ui2;

import com.bririro.app.fantasy.yahoo.YahooRosterPlayer;

import java.util.List;

public final class RosterItemRenderer implements kotlin.jvm.functions.Function4 {
    public final List players;
    public final kotlin.jvm.functions.Function1 onPlayerClick;
    /**
     * Holds the two strings given to FantasyUiHelpers.matchesPlayer; when it is null, no row is
     * highlighted.
     */
    public final kotlin.Pair activeSource;
    /**
     * Maps each composed player to the row's label text.
     */
    public final kotlin.jvm.functions.Function1 playerLabel;

    public RosterItemRenderer(List list, kotlin.jvm.functions.Function1 function1, kotlin.Pair activeLiveSource, kotlin.jvm.functions.Function1 function12) {
        this.players = list;
        this.onPlayerClick = function1;
        this.activeSource = activeLiveSource;
        this.playerLabel = function12;
    }

    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope lazyItemScope, int intValue, androidx.compose.runtime.Composer composer, int changed) {
        int bitAnd;
        // When the scope's slot (bits 1 to 3) is unset, the composer decides: 4 means changed, 2
        // unchanged.
        if ((changed & 6) == 0) {
            bitAnd = changed | (((androidx.compose.runtime.ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2);
        } else {
            bitAnd = changed;
        }
        // The index slot works the same way: 32 means changed, 16 unchanged.
        if ((changed & 48) == 0) {
            bitAnd |= ((androidx.compose.runtime.ComposerImpl) composer).changed(intValue) ? 32 : 16;
        }
        // Recompose only when some input changed or recomposition is forced.
        boolean shouldCompose = (bitAnd & 147) != 146;
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // For example, bitAnd = 146 masks to 146, so the row is drawn only when the force bit is
        // set or the composer is not skipping.
        if (((shouldCompose) || (bitAnd & 1) != 0 || !composerImpl.getSkipping())) {
            // List.get throws when intValue is out of range, so the list's item count must equal
            // players.size().
            YahooRosterPlayer player = (YahooRosterPlayer) this.players.get(intValue);
            composerImpl.startReplaceGroup(-928258433);
            kotlin.jvm.functions.Function1 onClick = this.onPlayerClick;
            // The non-short-circuit | runs both changed calls, so the composer records each input
            // on every pass.
            boolean inputsChanged = composerImpl.changed(onClick) | composerImpl.changed(player);
            Object rememberedValue = composerImpl.rememberedValue();
            // The slot is Empty on first composition; otherwise the stored action is reused until
            // the callback or the player changes.
            if (inputsChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new PlayerClickAction(onClick, player, 0);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            kotlin.jvm.functions.Function0 playerClickAction = (kotlin.jvm.functions.Function0) rememberedValue;
            kotlin.Pair activeLiveSource = this.activeSource;
            // This renderer passes false as the fourth argument, flags 0 and defaults mask 12.
            // Bits 2 and 3 of that mask hand the third and fourth parameters to the callee's
            // defaults. When activeSource is null the highlight is false without calling
            // matchesPlayer.
            FantasyTeamKt.FantasyRosterRow(player, playerClickAction, null, false, activeLiveSource != null && FantasyUiHelpers.matchesPlayer(player, (String) activeLiveSource.getFirst(), (String) activeLiveSource.getSecond()), (String) this.playerLabel.invoke(player), composerImpl, 0, 12);
            composerImpl.endReplaceGroup();
            return;
        }
        // No input changed and the composer is skipping, so the earlier output of this group is
        // kept.
        composerImpl.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((androidx.compose.foundation.lazy.LazyItemScope) obj, ((Number) obj2).intValue(), (androidx.compose.runtime.Composer) obj3, ((Number) obj4).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
