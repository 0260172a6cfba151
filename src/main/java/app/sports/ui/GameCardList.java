/*
 * Draws one game card for each index of a lazy grid. It first works out from the composer whether
 * its inputs changed and skips when it can. Otherwise it looks up the game, remembers three click
 * callbacks for it, and hands everything to GameCardComposables.GameCard inside a replace group.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import com.bririro.domain.model.sports.SportsGame;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class GameCardList implements Function4 {
    public final List $this_itemsIndexed;
    public final FocusRequester $modifier;
    public final Function1 $onClick;
    public final Function1 $onFavorite;
    public final Function1 $onDetails;
    public final GameFilter $sportFilter;

    /**
     * All six values are captured once when the item lambda is built. The list must still hold
     * every index the grid later asks for.
     */
    public GameCardList(List list, FocusRequester focusRequester, Function1 function1, Function1 function12, Function1 function13, GameFilter gameFilter) {
        this.$this_itemsIndexed = list;
        this.$modifier = focusRequester;
        this.$onClick = function1;
        this.$onFavorite = function12;
        this.$onDetails = function13;
        this.$sportFilter = gameFilter;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The untyped entry point unboxes the index and the changed mask and returns Unit.
        invoke((androidx.compose.foundation.lazy.grid.LazyGridItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.foundation.lazy.grid.LazyGridItemScope itemScope, int index, Composer composer, int $changed) {
        int $dirty;
        // When bits 6 say nothing about itemScope, the composer is asked: 4 means it changed and 2
        // means it is the same. Index is handled the same way with 32 or 16.
        if (($changed & 6) == 0) {
            $dirty = $changed | (((ComposerImpl) composer).changed(itemScope) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // Example: a caller passing 128, with itemScope and index both unchanged, gives 128|2|16 =
        // 146. That equals 146 under the 147 mask, so the card is skipped if the composer is
        // skipping. With $changed 0 the 128 bit is absent and the card is never skipped.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // skip the card when nothing it depends on has changed
        if (!((($dirty & 147) != 146) || ($dirty & 1) != 0 || !composerImpl.getSkipping())) {
            composerImpl.skipToGroupEnd();
            return;
        }
        // get throws if index is outside the captured list.
        SportsGame game = (SportsGame) this.$this_itemsIndexed.get(index);
        composerImpl.startReplaceGroup(207711312);
        Modifier modifier = Modifier.Companion;
        // Only the first card gets the focus requester, and only when one was supplied.
        if (index == 0) {
            FocusRequester focusRequester = this.$modifier;
            if (focusRequester != null) {
                modifier = FocusRequesterModifierKt.focusRequester(modifier, focusRequester);
            }
        }
        // Each callback is rebuilt when its function or the game instance changes, or on first
        // composition when the slot is empty. Otherwise GameCard keeps receiving the same
        // instance. The three remembered slots are read in a fixed order, so reordering them would
        // pair each slot with the wrong callback.
        boolean z = composerImpl.changed(this.$onClick) | composerImpl.changedInstance(game);
        Object onClick$lambda$0 = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (z || onClick$lambda$0 == empty) {
            onClick$lambda$0 = new GameClickAction(this.$onClick, game, 0);
            composerImpl.updateRememberedValue(onClick$lambda$0);
        }
        Function0 onClick = (Function0) onClick$lambda$0;
        boolean z2 = composerImpl.changed(this.$onFavorite) | composerImpl.changedInstance(game);
        Object onFavorite$lambda$0 = composerImpl.rememberedValue();
        if (z2 || onFavorite$lambda$0 == empty) {
            onFavorite$lambda$0 = new GameClickAction(this.$onFavorite, game, 1);
            composerImpl.updateRememberedValue(onFavorite$lambda$0);
        }
        Function0 onFavorite = (Function0) onFavorite$lambda$0;
        boolean z3 = composerImpl.changed(this.$onDetails) | composerImpl.changedInstance(game);
        Object onDetails$lambda$0 = composerImpl.rememberedValue();
        if (z3 || onDetails$lambda$0 == empty) {
            onDetails$lambda$0 = new GameClickAction(this.$onDetails, game, 2);
            composerImpl.updateRememberedValue(onDetails$lambda$0);
        }
        Function0 onDetails = (Function0) onDetails$lambda$0;
        GameFilter filter = this.$sportFilter;
        // A null filter passes false; otherwise the game's match result is passed.
        GameCardComposables.GameCard(game, modifier, onClick, onFavorite, onDetails, filter != null && filter.matches(game), composerImpl, 0, 0);
        composerImpl.endReplaceGroup();
    }
}
