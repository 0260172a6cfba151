package app.fantasy.ui2;

/**
 * Restart lambda for a horizontal gap. It has no defaults mask because HGap takes none.
 */
public final class SpacerContent implements k8.e_2 {
    public final float gap;
    public final int changed;

    public SpacerContent(int i, float f) {
        this.gap = f;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.n_2 composer = (k0.n_2) obj;
        ((Integer) obj2).intValue();
        // Bit 1 forces recomposition when this lambda restarts the gap.
        FantasyUiHelpers.HGap_8Feqmps(this.gap, composer, k0.t_2.o(this.changed | 1));
        return V7.F_2.a;
    }
}
