/*
 * Replays a LiveDot_rAjV9yQ call with the captured modifier and size. It ORs bit 1 into the stored
 * change flags so the callee recomposes, and the default mask goes through unchanged.
 */
package app.fantasy.ui2;

public final class LiveDotContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final int changed;
    public final int defaults;

    public LiveDotContent(androidx.compose.ui.Modifier modifier, float f, int i, int i2) {
        this.modifier = modifier;
        this.size = f;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        FantasyUiHelpers.LiveDot_rAjV9yQ(this.modifier, this.size, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
