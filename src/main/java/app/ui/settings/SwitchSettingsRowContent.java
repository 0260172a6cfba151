package app.ui.settings;

/**
 * Recomposes one switch settings row with the captured arguments.
 */
public final class SwitchSettingsRowContent implements k8.e_2 {
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final k8.c_2 onCheckedChange;
    public final boolean enabled;
    public final float padding;
    public final int changed;
    public final int defaults;

    public SwitchSettingsRowContent(String title, String subtitle, boolean checked, k8.c_2 onCheckedChange, boolean enabled, float padding, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.enabled = enabled;
        this.padding = padding;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.n_2 composer = (k0.n_2) obj;
        ((Integer) obj2).intValue();
        // The changed mask is ORed with 1 and passed through k0.t_2.o before the call, so the row
        // is redrawn with the flags it had when this lambda was built; the int argument to invoke
        // is read only for its unboxing.
        GuideComposables.SwitchSettingsRow_HYR8e34(this.title, this.subtitle, this.checked, this.onCheckedChange, this.enabled, this.padding, composer, k0.t_2.o(this.changed | 1), this.defaults);
        return V7.F_2.a;
    }
}
