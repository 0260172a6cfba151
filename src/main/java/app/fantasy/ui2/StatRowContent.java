/*
 * Replays either FantasyPairStat_fWhpE4E or SettingsNavItem_FU0evQE with captured arguments,
 * chosen by which constructor built it. The two untyped slots first and second hold two Doubles
 * for variant 0. For variant 1 they hold a String and a click callback, and invoke casts them back
 * in each branch.
 */
package app.fantasy.ui2;

import app.ui.settings.GuideComposables;

public final class StatRowContent implements kotlin.jvm.functions.Function2 {
    // 0 renders FantasyPairStat, 1 renders SettingsNavItem.
    public final int variant;
    public final String label;
    /**
     * A Double for variant 0, a String for variant 1.
     */
    public final Object first;
    /**
     * A Double for variant 0, a Function0 for variant 1.
     */
    public final Object second;
    public final long color;
    public final boolean highlighted;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * Either Double may be null, since casting null to Double succeeds and the null is passed to
     * the callee.
     */
    public StatRowContent(String str, Double d, Double d2, long j, boolean z, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.variant = 0;
        this.label = str;
        this.first = d;
        this.second = d2;
        this.color = j;
        this.highlighted = z;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                String str = this.label;
                Double d = (Double) this.first;
                Double d2 = (Double) this.second;
                // The changed flags are OR-ed with 1 and passed through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags. This forces the
                // callee to recompose instead of skipping when it is re-entered.
                FantasyUiHelpers.FantasyPairStat_fWhpE4E(str, d, d2, this.color, this.highlighted, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                String str2 = this.label;
                // Variant 1 keeps a String in first and a kotlin.jvm.functions.Function0 callback in second. These casts
                // rely on that layout.
                String str3 = (String) this.first;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.second;
                // SettingsNavItem receives the callback after the modifier, in the same position
                // as in this constructor.
                GuideComposables.SettingsNavItem_FU0evQE(str2, str3, this.color, this.highlighted, this.modifier, function0, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Always variant 1; second holds the callback, assigned after the modifier.
     */
    public StatRowContent(String str, String str2, long j, boolean z, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 function0, int i, int i2) {
        this.variant = 1;
        this.label = str;
        this.first = str2;
        this.color = j;
        this.highlighted = z;
        this.modifier = modifier;
        this.second = function0;
        this.changed = i;
        this.defaults = i2;
    }
}
