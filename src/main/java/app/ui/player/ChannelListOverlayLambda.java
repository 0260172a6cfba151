/*
 * Re-invokes PlayerOverlays.ChannelListOverlay with the lists, ids, focus requester, title and
 * callbacks captured at construction. There is no kind switch: every call forces the stored
 * changed mask, passes changedExtra as it is, and returns Unit. The changed value that arrives
 * with invoke is only unboxed and never used.
 */
package app.ui.player;

import java.util.List;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChannelListOverlayLambda implements Function2 {
    public final List channels;
    public final List groups;
    public final long selectedId;
    /**
     * A FocusRequester, passed to the overlay as its fourth argument.
     */
    public final FocusRequester style;
    public final String title;
    public final Function0 onSelect;
    public final Function0 onDismiss;
    public final Function1 onFavorite;
    public final Function0 onScroll;
    public final Function0 onRetry;
    /**
     * Changed bits for the first group of overlay parameters. invoke forces these before each
     * call.
     */
    public final int changed;
    /**
     * Second changed mask, passed on as it is and never passed through updateChangedFlags.
     */
    public final int changedExtra;

    public ChannelListOverlayLambda(List channels, List groups, long selectedId, FocusRequester style, String title, Function0 onSelect, Function0 onDismiss, Function1 onFavorite, Function0 onScroll, Function0 onRetry, int changed, int changedExtra) {
        this.channels = channels;
        this.groups = groups;
        this.selectedId = selectedId;
        this.style = style;
        this.title = title;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onFavorite = onFavorite;
        this.onScroll = onScroll;
        this.onRetry = onRetry;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example, a stored mask of 0b0110 becomes 0b0111 before updateChangedFlags. The low
        // bit asks for a forced recomposition.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        List channels = this.channels;
        List groups = this.groups;
        long selectedId = this.selectedId;
        FocusRequester style = this.style;
        String title = this.title;
        Function0 onSelect = this.onSelect;
        Function0 onDismiss = this.onDismiss;
        Function1 onFavorite = this.onFavorite;
        Function0 onScroll = this.onScroll;
        Function0 onRetry = this.onRetry;
        int changedExtra = this.changedExtra;
        // The order matters: changedExtra goes after updatedChanged, matching the overlay's
        // trailing parameters.
        PlayerOverlays.ChannelListOverlay(channels, groups, selectedId, style, title, onSelect, onDismiss, onFavorite, onScroll, onRetry, composer, updatedChanged, changedExtra);
        return Unit.INSTANCE;
    }
}
