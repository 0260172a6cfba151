package app.ui.compose;

import k0.n_2;

/**
 * Captures one StatusPill call with its colors and three paddings, so it can be redrawn with the
 * same values.
 */
public final class StatusPillLambda implements k8.e_2 {
    public final String $text;
    public final y0.r_2 modifier;
    public final long $background;
    public final long $foreground;
    public final float $paddingStart;
    public final float $paddingEnd;
    public final float $paddingTop;
    public final int $$changed;
    public final int $$default;

    public StatusPillLambda(String text, y0.r_2 modifier, long j, long j2, float f, float f2, float f3, int i, int i2) {
        this.$text = text;
        this.modifier = modifier;
        this.$background = j;
        this.$foreground = j2;
        this.$paddingStart = f;
        this.$paddingEnd = f2;
        this.$paddingTop = f3;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        ((Integer) obj2).intValue();
        String text = this.$text;
        y0.r_2 modifier = this.modifier;
        long j = this.$background;
        long j2 = this.$foreground;
        float f = this.$paddingStart;
        float f2 = this.$paddingEnd;
        float f3 = this.$paddingTop;
        // The low bit of changed is forced on before the flags are passed, while default is passed
        // through unchanged.
        int flags = k0.t_2.o(this.$$changed | 1);
        int i = this.$$default;
        VodScreenComponents.StatusPill_IBspXRg(text, modifier, j, j2, f, f2, f3, composer, flags, i);
        return V7.F_2.a;
    }
}
