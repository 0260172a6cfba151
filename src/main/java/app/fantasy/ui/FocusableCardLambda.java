package app.fantasy.ui;

import y0.r_2;

/**
 * Restart callback for FocusableCard_TxD2sAc with the captured arguments.
 */
public final class FocusableCardLambda implements k8.e_2 {
    public final float $height;
    public final k8.g_2 $icon;
    public final boolean $respectProfileAnimation;
    public final boolean $selected;
    public final String $subtitle;
    public final String $title;
    public final int $$changed;
    public final int $$default;
    public final r_2 $modifier;
    public final k8.a_2 $onClick;
    public final k8.a_2 $onLongClick;
    public final float $width;

    public FocusableCardLambda(k8.a_2 function0, r_2 modifier, k8.a_2 function02, float f, float f2, boolean z, boolean z2, String str, String str2, k8.g_2 icon, int i, int i2) {
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$onLongClick = function02;
        this.$width = f;
        this.$height = f2;
        this.$selected = z;
        this.$respectProfileAnimation = z2;
        this.$title = str;
        this.$subtitle = str2;
        this.$icon = icon;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        CardsKt.FocusableCard_TxD2sAc(this.$onClick, this.$modifier, this.$onLongClick, this.$width, this.$height, this.$selected, this.$respectProfileAnimation, this.$title, this.$subtitle, this.$icon, (k0.n_2) obj, k0.t_2.o(this.$$changed | 1), this.$$default);
        return V7.F_2.a;
    }
}
