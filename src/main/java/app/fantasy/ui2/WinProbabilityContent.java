/*
 * Replays a WinProbabilityBar_6a0pyJM call with the captured probability, modifier and bar height.
 * It ORs bit 1 into the stored change flags, and the integer given to invoke is unboxed and
 * dropped.
 */
package app.fantasy.ui2;

public final class WinProbabilityContent implements kotlin.jvm.functions.Function2 {
    public final float probability;
    public final float barHeight;
    public final int changed;
    public final int defaults;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * Argument order is probability, modifier, barHeight; both are floats, so passing them in
     * swapped positions compiles.
     */
    public WinProbabilityContent(float f, androidx.compose.ui.Modifier modifier, float f2, int i, int i2) {
        this.probability = f;
        this.modifier = modifier;
        this.barHeight = f2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        FantasyUiHelpers.WinProbabilityBar_6a0pyJM(this.probability, this.modifier, this.barHeight, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
