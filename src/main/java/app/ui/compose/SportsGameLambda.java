package app.ui.compose;

import app.sports.ui.GameDetailSections;

import k0.n_2;

/**
 * Kind 0 redraws IconLabelButton and any other kind redraws GameActionButton. Both take the same
 * argument order.
 */
public final class SportsGameLambda implements k8.e_2 {
    public final int kind;
    public final String $label;
    public final k8.a_2 onClick;
    public final y0.r_2 modifier;
    public final D0.B_2 icon;
    public final int $$changed;
    public final int $$default;

    public SportsGameLambda(String str, k8.a_2 function0, y0.r_2 modifier, D0.B_2 icon, int i, int i2, int i3) {
        this.kind = i3;
        this.$label = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.icon = icon;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                n_2 composer = (n_2) obj;
                ((Integer) obj2).intValue();
                // changed is passed through without the | 1 adjustment that the other lambdas
                // apply.
                int i = this.$$changed;
                int i2 = this.$$default;
                VodScreenComponents.IconLabelButton(this.$label, this.onClick, this.modifier, this.icon, composer, i, i2);
                return V7.F_2.a;
            default:
                n_2 composer2 = (n_2) obj;
                ((Integer) obj2).intValue();
                int i3 = this.$$changed;
                int i4 = this.$$default;
                GameDetailSections.GameActionButton(this.$label, this.onClick, this.modifier, this.icon, composer2, i3, i4);
                return V7.F_2.a;
        }
    }
}
