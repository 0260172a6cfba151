package app.fantasy.ui2;

import app.search.SearchScreenKt;
import app.ui.player.PlayerDialogs;
import app.update.UpdatePromptKt;

/**
 * Shared restart lambda for button-like composables. The enabled value is read once, before the
 * switch.
 */
public final class FantasyButtonContent implements k8.e_2 {
    public final int variant;
    public final boolean selected;
    public final String text;
    public final k8.a_2 onClick;
    public final y0.r_2 modifier;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public FantasyButtonContent(String str, boolean z, k8.a_2 function0, y0.r_2 modifier, boolean z2, int i, int i2, int i3) {
        this.variant = i3;
        this.text = str;
        this.selected = z;
        this.onClick = function0;
        this.enabled = z2;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = this.enabled;
        switch (this.variant) {
            case 0:
                k0.n_2 composer = (k0.n_2) obj;
                ((Integer) obj2).intValue();
                String str = this.text;
                boolean z2 = this.selected;
                k8.a_2 function0 = this.onClick;
                y0.r_2 modifier = this.modifier;
                // Only variant 0 forces recomposition by setting bit 1. The other branches pass
                // the flags on unchanged.
                FantasyConnectUiKt.FantasyButton(str, z2, function0, modifier, z, composer, k0.t_2.o(this.changed | 1), this.defaults);
                return V7.F_2.a;
            case 1:
                k0.n_2 composer2 = (k0.n_2) obj;
                ((Integer) obj2).getClass();
                // These callees receive the flags unchanged.
                PlayerDialogs.trackSelectionItem(this.text, this.selected, this.onClick, this.modifier, z, composer2, this.changed, this.defaults);
                return V7.F_2.a;
            case 2:
                k0.n_2 composer3 = (k0.n_2) obj;
                ((Integer) obj2).getClass();
                SearchScreenKt.SearchBar(this.text, this.selected, this.onClick, this.modifier, z, composer3, this.changed, this.defaults);
                return V7.F_2.a;
            default:
                k0.n_2 composer4 = (k0.n_2) obj;
                ((Integer) obj2).getClass();
                UpdatePromptKt.promptButtonWithFlags(this.text, this.selected, this.onClick, this.modifier, z, composer4, this.changed, this.defaults);
                return V7.F_2.a;
        }
    }

    /**
     * Always variant 1. Its parameter order differs from the general constructor: enabled comes
     * before modifier.
     */
    public FantasyButtonContent(String str, boolean z, k8.a_2 function0, boolean z2, y0.r_2 modifier, int i, int i2) {
        this.variant = 1;
        this.text = str;
        this.selected = z;
        this.onClick = function0;
        this.enabled = z2;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }
}
