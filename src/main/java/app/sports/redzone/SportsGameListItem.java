/*
 * Draws one game card in a lazy list: the typed invoke takes the RedZoneGame at index, asks the
 * favorites filter whether its game is visible, and passes the game, that flag and a remembered
 * click action to RedZoneComposables.redZoneMiniCard. The action, a GameAction bound to onClick
 * and the game, is rebuilt only when onClick changes or changedInstance reports a different game
 * object. The untyped invoke unboxes the index and changed word and forwards to the typed one.
 */
package app.sports.redzone;

import app.fantasy.ui.GameAction;
import app.sports.ui.GameVisibilityFilter;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.List;

public final class SportsGameListItem implements Function4 {
    public final List games;
    public final GameVisibilityFilter favorites;
    public final Function1 onClick;

    public SportsGameListItem(List games, GameVisibilityFilter favorites, Function1 onClick) {
        this.games = games;
        this.favorites = favorites;
        this.onClick = onClick;
    }

    public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
        int i;
        if ((changed & 6) == 0) {
            i = changed | (((ComposerImpl) composer).changed((Object) lazyItemScope) ? 4 : 2);
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            i |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Worked case: a caller word of 128 with both arguments unchanged gives i = 128|2|16 =
        // 146, so the card is skipped when the composer is skipping; bit 1 set or any other masked
        // value forces a redraw.
        if (((i & 147) != 146) || (i & 1) != 0 || !composerImpl.getSkipping()) {
            RedZoneGame redZoneGame = (RedZoneGame) this.games.get(index);
            composerImpl.startReplaceGroup(1578477265);
            boolean zIsVisible = this.favorites.isVisible(redZoneGame.game);
            Function1 function1 = this.onClick;
            // changedInstance compares the game by identity, so an equal but new RedZoneGame still
            // rebuilds the action.
            boolean zChanged = composerImpl.changed((Object) function1) | composerImpl.changedInstance(redZoneGame);
            Object rememberedValue = composerImpl.rememberedValue();
            if (zChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new GameAction(function1, 15, redZoneGame);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            RedZoneComposables.redZoneMiniCard(redZoneGame, zIsVisible, (Function0) rememberedValue, composerImpl);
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
