/*
 * Replays RedZoneComposables.updateExcitementMeter with the captured alpha and durationMillis on
 * the given Composer, using steps, OR'd with 1 and run through updateChangedFlags, as the changed
 * word.
 */
package app.sports.redzone;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RedZoneSpacerContent implements Function2 {
    public final float alpha;
    public final long durationMillis;
    public final int steps;

    /**
     * Arguments arrive as float, int, long; the int fills steps and the long fills durationMillis.
     */
    public RedZoneSpacerContent(float f, int i, long j) {
        this.alpha = f;
        this.durationMillis = j;
        this.steps = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        RedZoneComposables.updateExcitementMeter(this.alpha, this.durationMillis, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.steps | 1));
        return Unit.INSTANCE;
    }
}
