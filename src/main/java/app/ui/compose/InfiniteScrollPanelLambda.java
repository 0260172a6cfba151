package app.ui.compose;

import k0.n_2;

/** k8.e_2 that runs the infinite-scroll effect for a lazy list state. */
public final class InfiniteScrollPanelLambda implements k8.e_2 {
    public final int kind;
    public final boolean expanded;
    /**
     * state is the lazy list state the effect watches. onLoadMore is the callback the effect may
     * fire.
     */
    public final J.N_2 state;
    public final int changedBits;
    public final k8.a_2 onLoadMore;
    public final boolean enabled;
    public final int changedMask;
    public final boolean visible;
    public final int index;

    public InfiniteScrollPanelLambda(J.N_2 state, boolean enabled, boolean expanded,
                                     boolean visible, int index, k8.a_2 onLoadMore,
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
        // Both branches do the same work. kind only tells the lambda instances apart.
        switch (kind) {
            case 0:
                n_2 composer0 = (n_2) p1;
                ((Integer) p2).intValue();
                // The low bit of changedBits is forced on before it goes through k0.t_2.o.
                // changedMask is passed unchanged.
                int changed0 = k0.t_2.o(changedBits | 1);
                CombinedProfileRepository.InfiniteScrollEffect(state, enabled, expanded, visible, index, onLoadMore, composer0, changed0, changedMask);
                return V7.F_2.a;
            default:
                n_2 composer1 = (n_2) p1;
                ((Integer) p2).intValue();
                int changed1 = k0.t_2.o(changedBits | 1);
                CombinedProfileRepository.InfiniteScrollEffect(state, enabled, expanded, visible, index, onLoadMore, composer1, changed1, changedMask);
                return V7.F_2.a;
        }
    }
}
