package app.fantasy.ui2;

/**
 * Restart lambda for the win probability bar. The probability and bar height are passed on exactly
 * as given.
 */
public final class WinProbabilityContent implements k8.e_2 {
    public final float probability;
    public final float barHeight;
    public final int changed;
    public final int defaults;
    public final y0.r_2 modifier;

    public WinProbabilityContent(float f, y0.r_2 modifier, float f2, int i, int i2) {
        this.probability = f;
        this.modifier = modifier;
        this.barHeight = f2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.n_2 composer = (k0.n_2) obj;
        ((Integer) obj2).intValue();
        // Bit 1 in changed forces the restarted bar to recompose.
        FantasyUiHelpers.WinProbabilityBar_6a0pyJM(this.probability, this.modifier, this.barHeight, composer, k0.t_2.o(this.changed | 1), this.defaults);
        return V7.F_2.a;
    }
}
