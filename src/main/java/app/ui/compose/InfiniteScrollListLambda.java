package app.ui.compose;

import k0.n_2;

/** k8.e_2 that runs {@code InfiniteScrollEffect} for a lazy grid state. */
public final class InfiniteScrollListLambda implements k8.e_2 {
    public final int kind;
    /**
     * gridState is the lazy grid state the effect watches.
     */
    public final K.L_2 gridState;
    public final int changedMask;
    public final boolean expanded;
    public final boolean visible;
    public final k8.a_2 onLoadMore;
    public final int changedBits;
    public final boolean enabled;
    public final int index;

    public InfiniteScrollListLambda(K.L_2 gridState, boolean enabled, boolean expanded,
                                    boolean visible, int index, k8.a_2 onLoadMore,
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
        // kind 0 and any unknown kind share the first branch. Case 1 does identical work.
        switch (kind) {
            case 0:
            default:
                n_2 composer0 = (n_2) p1;
                ((Integer) p2).intValue();
                // The low bit of changedBits is forced on before k0.t_2.o. changedMask is passed
                // as is.
                int changed0 = k0.t_2.o(changedBits | 1);
                CombinedProfileRepository.InfiniteScrollEffect(gridState, enabled, expanded, visible, index, onLoadMore, composer0, changed0, changedMask);
                return V7.F_2.a;
            case 1:
                n_2 composer1 = (n_2) p1;
                ((Integer) p2).intValue();
                int changed1 = k0.t_2.o(changedBits | 1);
                CombinedProfileRepository.InfiniteScrollEffect(gridState, enabled, expanded, visible, index, onLoadMore, composer1, changed1, changedMask);
                return V7.F_2.a;
        }
    }
}
