package app.ui.settings;

import k8.a_2;

/**
 * Recomposes one clickable settings row with the captured arguments; the changed mask is ORed with
 * 1 and passed through k0.t_2.o in the same way as the switch row.
 */
public final class ClickableSettingsRowContent implements k8.e_2 {
    public final String title;
    public final String subtitle;
    public final a_2 onClick;
    public final boolean enabled;
    public final float padding;
    public final int changed;
    public final int defaults;

    public ClickableSettingsRowContent(String title, String subtitle, a_2 onClick, boolean enabled, float padding, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.enabled = enabled;
        this.padding = padding;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.n_2 composer = (k0.n_2) obj;
        ((Integer) obj2).intValue();
        GuideComposables.ClickableSettingsRow_FJfuzF0(this.title, this.subtitle, this.onClick, this.enabled, this.padding, composer, k0.t_2.o(this.changed | 1), this.defaults);
        return V7.F_2.a;
    }
}
