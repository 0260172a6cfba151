package app.fantasy.ui2;

/**
 * Restart lambda for the animated points text. The text style, colour and font weight are
 * forwarded without change.
 */
public final class CountingPointsContent implements k8.e_2 {
    public final double points;
    public final j1.O_2 textStyle;
    public final long color;
    public final y0.r_2 modifier;
    public final n1.s_2 fontWeight;
    public final int changed;
    public final int defaults;

    public CountingPointsContent(double d, j1.O_2 textStyle, long j, y0.r_2 modifier, n1.s_2 fontWeight, int i, int i2) {
        this.points = d;
        this.textStyle = textStyle;
        this.color = j;
        this.modifier = modifier;
        this.fontWeight = fontWeight;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.n_2 composer = (k0.n_2) obj;
        ((Integer) obj2).intValue();
        // Bit 1 in changed keeps the restarted call from being skipped.
        FantasyUiHelpers.CountingPoints_T042LqI(this.points, this.textStyle, this.color, this.modifier, this.fontWeight, composer, k0.t_2.o(this.changed | 1), this.defaults);
        return V7.F_2.a;
    }
}
