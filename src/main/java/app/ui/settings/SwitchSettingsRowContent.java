package app.ui.settings;

/**
 * Recomposes one switch settings row with the captured arguments.
 */
public final class SwitchSettingsRowContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final kotlin.jvm.functions.Function1 onCheckedChange;
    public final boolean enabled;
    public final float padding;
    public final int changed;
    public final int defaults;

    public SwitchSettingsRowContent(String title, String subtitle, boolean checked, kotlin.jvm.functions.Function1 onCheckedChange, boolean enabled, float padding, int changed, int defaults) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask is ORed with 1 and passed through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags before the call, so the row
        // is redrawn with the flags it had when this lambda was built; the int argument to invoke
        // is read only for its unboxing.
        GuideComposables.SwitchSettingsRow_HYR8e34(this.title, this.subtitle, this.checked, this.onCheckedChange, this.enabled, this.padding, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
