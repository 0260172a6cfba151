package app.fantasy.ui2;

/**
 * Restart lambda for a single stat cell. Every argument is forwarded unchanged apart from the
 * forced-recompose bit.
 */
public final class StatContent implements k8.e_2 {
    public final int changed;
    public final int defaults;
    public final y0.r_2 modifier;
    public final boolean highlighted;
    public final boolean centered;
    public final String label;
    public final String value;
    public final long color;

    public StatContent(String str, String str2, long j, y0.r_2 modifier, boolean z, boolean z2, int i, int i2) {
        this.label = str;
        this.value = str2;
        this.color = j;
        this.modifier = modifier;
        this.highlighted = z;
        this.centered = z2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.n_2 composer = (k0.n_2) obj;
        ((Integer) obj2).intValue();
        // Setting bit 1 in changed stops the restarted call from being skipped.
        FantasyUiHelpers.FantasyStat_FU0evQE(this.label, this.value, this.color, this.modifier, this.highlighted, this.centered, composer, k0.t_2.o(this.changed | 1), this.defaults);
        return V7.F_2.a;
    }
}
