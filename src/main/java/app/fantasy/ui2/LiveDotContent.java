package app.fantasy.ui2;

/**
 * Restart lambda for the live indicator dot. It keeps the size and the caller's flag masks.
 */
public final class LiveDotContent implements k8.e_2 {
    public final y0.r_2 modifier;
    public final float size;
    public final int changed;
    public final int defaults;

    public LiveDotContent(y0.r_2 modifier, float f, int i, int i2) {
        this.modifier = modifier;
        this.size = f;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.n_2 composer = (k0.n_2) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 into changed forces recomposition.
        FantasyUiHelpers.LiveDot_rAjV9yQ(this.modifier, this.size, composer, k0.t_2.o(this.changed | 1), this.defaults);
        return V7.F_2.a;
    }
}
