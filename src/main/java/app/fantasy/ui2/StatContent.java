/*
 * Replays a FantasyStat_FU0evQE call with a captured label, value, color, modifier and two flags.
 * It passes the original change flags with bit 1 OR-ed in, plus the default mask.
 */
package app.fantasy.ui2;

public final class StatContent implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int defaults;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean highlighted;
    /**
     * The constructor takes highlighted and then centered; both are plain booleans, so swapping
     * them still compiles.
     */
    public final boolean centered;
    public final String label;
    public final String value;
    /**
     * Color held as a long and forwarded untouched.
     */
    public final long color;

    public StatContent(String str, String str2, long j, androidx.compose.ui.Modifier modifier, boolean z, boolean z2, int i, int i2) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        FantasyUiHelpers.FantasyStat_FU0evQE(this.label, this.value, this.color, this.modifier, this.highlighted, this.centered, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
