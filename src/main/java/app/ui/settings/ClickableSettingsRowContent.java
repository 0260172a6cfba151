package app.ui.settings;

import kotlin.jvm.functions.Function0;

/**
 * Recomposes one clickable settings row with the captured arguments; the changed mask is ORed with
 * 1 and passed through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags in the same way as the switch row.
 */
public final class ClickableSettingsRowContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final boolean enabled;
    public final float padding;
    public final int changed;
    public final int defaults;

    public ClickableSettingsRowContent(String title, String subtitle, Function0 onClick, boolean enabled, float padding, int changed, int defaults) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        GuideComposables.ClickableSettingsRow_FJfuzF0(this.title, this.subtitle, this.onClick, this.enabled, this.padding, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
