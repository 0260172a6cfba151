/*
 * Replays InfiniteScrollEffect for a lazy grid as a (Composer, Integer) function. The grid state,
 * three flags, an index and a load-more callback are captured at construction. Both branches of
 * invoke make the same call with the same arguments, so kind does not change the result; every
 * value other than 1 takes the first branch. The Integer argument is only unboxed, so passing null
 * throws NullPointerException.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

/** kotlin.jvm.functions.Function2 that runs {@code InfiniteScrollEffect} for a lazy grid state. */
public final class InfiniteScrollListLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final androidx.compose.foundation.lazy.grid.LazyGridState gridState;
    public final int changedMask;
    public final boolean expanded;
    public final boolean visible;
    /**
     * Never invoked here; it is only handed on to InfiniteScrollEffect.
     */
    public final kotlin.jvm.functions.Function0 onLoadMore;
    public final int changedBits;
    public final boolean enabled;
    /**
     * Passed unchanged as the fifth argument to InfiniteScrollEffect, between the visible flag and
     * the callback.
     */
    public final int index;

    public InfiniteScrollListLambda(androidx.compose.foundation.lazy.grid.LazyGridState gridState, boolean enabled, boolean expanded,
                                    boolean visible, int index, kotlin.jvm.functions.Function0 onLoadMore,
                                    int changedBits, int changedMask, int kind) {
        this.kind = kind;
        this.gridState = gridState;
        this.enabled = enabled;
        this.expanded = expanded;
        this.visible = visible;
        this.index = index;
        this.onLoadMore = onLoadMore;
        this.changedBits = changedBits;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
            default:
                Composer composer0 = (Composer) p1;
                ((Integer) p2).intValue();
                // The low bit of changedBits is forced on before androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags. changedMask is passed
                // as is.
                int changed0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                CombinedProfileRepository.InfiniteScrollEffect(gridState, enabled, expanded, visible, index, onLoadMore, composer0, changed0, changedMask);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer1 = (Composer) p1;
                ((Integer) p2).intValue();
                // Same as the kind 0 path: changedBits gets its low bit set, so 4 becomes 5,
                // before updateChangedFlags.
                int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                CombinedProfileRepository.InfiniteScrollEffect(gridState, enabled, expanded, visible, index, onLoadMore, composer1, changed1, changedMask);
                return kotlin.Unit.INSTANCE;
        }
    }
}
