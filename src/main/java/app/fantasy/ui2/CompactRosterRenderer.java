/*
 * Renders one player row of a lazy roster list. The item index picks a player from players. A
 * click action bound to that player is remembered across recompositions. The row is drawn
 * highlighted when activeSource matches that player. The four-argument invoke unboxes its generic
 * arguments and forwards them to the typed invoke, which skips the row when the change flags
 * report nothing new and the composer is skipping.
 */
package app.fantasy.ui2;

import com.bririro.app.fantasy.yahoo.YahooRosterPlayer;

import java.util.List;

public final class CompactRosterRenderer implements kotlin.jvm.functions.Function4 {
    public final List players;
    /**
     * Receives the clicked player; each row wraps it in a PlayerClickAction.
     */
    public final kotlin.jvm.functions.Function1 onPlayerClick;
    /**
     * Holds the two strings given to FantasyUiHelpers.matchesPlayer; when it is null, no row is
     * highlighted.
     */
    public final kotlin.Pair activeSource;
    /**
     * Maps a player to the row's label text; it is called once for each composed row.
     */
    public final kotlin.jvm.functions.Function1 playerLabel;

    public CompactRosterRenderer(List list, kotlin.jvm.functions.Function1 function1, kotlin.Pair activeLiveSource, kotlin.jvm.functions.Function1 function12) {
        this.players = list;
        this.onPlayerClick = function1;
        this.activeSource = activeLiveSource;
        this.playerLabel = function12;
    }

    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope lazyItemScope, int intValue, androidx.compose.runtime.Composer composer, int changed) {
        int bitAnd;
        // When the caller left the scope's slot (bits 1 to 3) unset, the composer is asked: 4
        // marks the scope changed, 2 unchanged.
        if ((changed & 6) == 0) {
            bitAnd = changed | (((androidx.compose.runtime.ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2);
        } else {
            bitAnd = changed;
        }
        // The index slot works the same way: 32 marks it changed, 16 unchanged.
        if ((changed & 48) == 0) {
            bitAnd |= ((androidx.compose.runtime.ComposerImpl) composer).changed(intValue) ? 32 : 16;
        }
        // Recompose only when some input changed or recomposition is forced.
        boolean shouldCompose = (bitAnd & 147) != 146;
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // For example, changed = 128 with scope and index unchanged gives bitAnd = 146, so
        // shouldCompose is false and only the force bit or a non-skipping composer still draws the
        // row.
        if (((shouldCompose) || (bitAnd & 1) != 0 || !composerImpl.getSkipping())) {
            // List.get throws when intValue is outside players, so the item count given to the
            // list must match players.size().
            YahooRosterPlayer player = (YahooRosterPlayer) this.players.get(intValue);
            // The group key keeps this remembered slot apart; endReplaceGroup must close the group
            // before returning.
            composerImpl.startReplaceGroup(-511068163);
            kotlin.jvm.functions.Function1 onClick = this.onPlayerClick;
            // The non-short-circuit | makes both changed calls run, so the composer records both
            // inputs on every pass.
            boolean inputsChanged = composerImpl.changed(onClick) | composerImpl.changed(player);
            Object rememberedValue = composerImpl.rememberedValue();
            // On first composition the slot is Empty; a new PlayerClickAction (variant 1) is
            // stored, and otherwise the earlier instance is reused as a stable callback.
            if (inputsChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new PlayerClickAction(onClick, player, 1);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            kotlin.jvm.functions.Function0 playerClickAction = (kotlin.jvm.functions.Function0) rememberedValue;
            kotlin.Pair activeLiveSource = this.activeSource;
            // This renderer passes true as the fourth argument, where RosterItemRenderer passes
            // false. Defaults mask 4 (bit 2) leaves the null third argument to its default. When
            // activeSource is null the highlight is false and matchesPlayer is not called.
            FantasyTeamKt.FantasyRosterRow(player, playerClickAction, null, true, activeLiveSource != null && FantasyUiHelpers.matchesPlayer(player, (String) activeLiveSource.getFirst(), (String) activeLiveSource.getSecond()), (String) this.playerLabel.invoke(player), composerImpl, 3072, 4);
            composerImpl.endReplaceGroup();
            return;
        }
        // Nothing changed and the composer is skipping, so the group's earlier output is kept.
        composerImpl.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((androidx.compose.foundation.lazy.LazyItemScope) obj, ((Number) obj2).intValue(), (androidx.compose.runtime.Composer) obj3, ((Number) obj4).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
