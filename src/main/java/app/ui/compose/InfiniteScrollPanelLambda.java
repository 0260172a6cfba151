/*
 * Runs InfiniteScrollEffect over a LazyListState as a (Composer, Integer) function. It passes the
 * captured list state, enabled, expanded, visible, index and load-more callback, followed by the
 * Composer, the adjusted changed bits and changedMask. Only kind 0 has its own branch; every other
 * kind runs the default branch, which makes the identical call, so kind never alters behaviour. A
 * null Integer argument throws NullPointerException on unboxing.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

/** kotlin.jvm.functions.Function2 that runs the infinite-scroll effect for a lazy list state. */
public final class InfiniteScrollPanelLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final boolean expanded;
    public final androidx.compose.foundation.lazy.LazyListState state;
    public final int changedBits;
    /**
     * Only forwarded; invoke never calls it itself.
     */
    public final kotlin.jvm.functions.Function0 onLoadMore;
    public final boolean enabled;
    public final int changedMask;
    public final boolean visible;
    /**
     * Passed through as the fifth InfiniteScrollEffect argument and not read here.
     */
    public final int index;

    public InfiniteScrollPanelLambda(androidx.compose.foundation.lazy.LazyListState state, boolean enabled, boolean expanded,
                                     boolean visible, int index, kotlin.jvm.functions.Function0 onLoadMore,
                                     int changedBits, int changedMask, int kind) {
        this.kind = kind;
        this.state = state;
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
                Composer composer0 = (Composer) p1;
                ((Integer) p2).intValue();
                // The low bit of changedBits is forced on before it goes through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags.
                // changedMask is passed unchanged.
                int changed0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                CombinedProfileRepository.InfiniteScrollEffect(state, enabled, expanded, visible, index, onLoadMore, composer0, changed0, changedMask);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer1 = (Composer) p1;
                ((Integer) p2).intValue();
                // Same adjustment as kind 0: the low bit is set, so changedBits 2 becomes 3, then
                // updateChangedFlags runs, while changedMask stays as given.
                int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                CombinedProfileRepository.InfiniteScrollEffect(state, enabled, expanded, visible, index, onLoadMore, composer1, changed1, changedMask);
                return kotlin.Unit.INSTANCE;
        }
    }
}
