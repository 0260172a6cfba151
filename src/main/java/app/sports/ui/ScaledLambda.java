/*
 * Holds a name, a color value as a long and a scale, and draws F1DriverComposablesKt.teamMark with
 * them when called with a Composer.
 */
package app.sports.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaledLambda implements Function2 {
    public final String $name;
    public final long $color;
    public final float $scale;
    public final int $$changed;

    public ScaledLambda(String str, long j, float f, int i) {
        this.$name = str;
        this.$color = j;
        this.$scale = f;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The unboxed obj2 is ignored; the stored $$changed with bit 1 set goes through
        // updateChangedFlags instead.
        F1DriverComposablesKt.teamMark(this.$name, this.$color, this.$scale, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
