/*
 * Replays StatusPill. It keeps the text, modifier, two long values for background and foreground,
 * three float paddings and both masks. invoke copies them into locals and calls the composable
 * again in that order, with bit 0 of the changed mask set and normalised and the default mask
 * unchanged.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

public final class StatusPillLambda implements kotlin.jvm.functions.Function2 {
    public final String $text;
    public final androidx.compose.ui.Modifier modifier;
    public final long $background;
    public final long $foreground;
    public final float $paddingStart;
    public final float $paddingEnd;
    public final float $paddingTop;
    public final int $$changed;
    public final int $$default;

    /**
     * The parameter order must match StatusPill_IBspXRg: the two longs, then start, end and top
     * padding.
     */
    public StatusPillLambda(String text, androidx.compose.ui.Modifier modifier, long j, long j2, float f, float f2, float f3, int i, int i2) {
        this.$text = text;
        this.modifier = modifier;
        this.$background = j;
        this.$foreground = j2;
        this.$paddingStart = f;
        this.$paddingEnd = f2;
        this.$paddingTop = f3;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String text = this.$text;
        androidx.compose.ui.Modifier modifier = this.modifier;
        long j = this.$background;
        long j2 = this.$foreground;
        float f = this.$paddingStart;
        float f2 = this.$paddingEnd;
        float f3 = this.$paddingTop;
        // Setting bit 0 before normalising is the only change made to the stored masks.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int i = this.$$default;
        VodScreenComponents.StatusPill_IBspXRg(text, modifier, j, j2, f, f2, f3, composer, flags, i);
        return kotlin.Unit.INSTANCE;
    }
}
